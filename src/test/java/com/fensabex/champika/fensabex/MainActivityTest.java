/*
 * Checks that the app's launcher activity starts with the radio table showing, switches tables
 * from the bottom navigation, and wires its two buttons to a web view or a browser intent.
 * Robolectric runs each test on a fresh activity built in the setup method. Every assertion reads
 * the real layout by resource id, so renaming or reordering those views breaks the tests.
 * Visibility is checked across all three tables together, so a tab that reveals its own table but
 * leaves another one showing still fails.
 */
package com.fensabex.champika.fensabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TableLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    /** Starts the activity that the manifest's MAIN/LAUNCHER entry names, as the launcher does. */
    @Before
    public void launch() throws Exception {
        // The launcher intent is resolved through the package manager rather than naming the class
        // directly, so a manifest that points MAIN/LAUNCHER at another activity is caught. get(0)
        // throws if nothing matches, and asSubclass throws if the match is not a MainActivity.
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        String name = app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        activity = Robolectric.buildActivity(Class.forName(name).asSubclass(MainActivity.class), launcher)
                .setup().get();
    }

    /**
     * Hidden tables must be INVISIBLE, not GONE, so switching the activity to GONE fails here.
     */
    private void assertOnlyVisible(int tableId) {
        for (int id : new int[] {R.id.radioTable, R.id.youtubeTable, R.id.notificationTable}) {
            assertEquals(id == tableId ? View.VISIBLE : View.INVISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void launchShowsRadioTableUnderActionBar() {
        assertNotNull(activity.getSupportActionBar());
        assertOnlyVisible(R.id.radioTable);
        assertEquals(activity.getString(R.string.btn_radio_idle_text),
                ((Button) activity.findViewById(R.id.onlineRadioButton)).getText().toString());
    }

    @Test
    public void bottomNavigationShowsOnlyTheTappedTable() {
        // Each pair is a navigation item id and the table it should show. The order starts away
        // from the radio table and ends by returning to it, so every click changes the visible
        // table.
        int[][] itemsAndTables = {{R.id.navigation_dashboard, R.id.youtubeTable},
                {R.id.navigation_notifications, R.id.notificationTable}, {R.id.navigation_home, R.id.radioTable}};
        for (int[] itemAndTable : itemsAndTables) {
            activity.findViewById(itemAndTable[0]).performClick();
            assertOnlyVisible(itemAndTable[1]);
        }
    }

    @Test
    public void liveVideoButtonLoadsChannelInWebView() {
        activity.findViewById(R.id.navigation_dashboard).performClick();
        ((TableLayout) activity.findViewById(R.id.youtubeTable)).getChildAt(0).performClick();

        WebView webView = activity.findViewById(R.id.youtubeWebView);
        assertEquals("https://www.youtube.com/channel/UC0000000000000000000000/live",
                shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // Autoplay is not expected: playback must still wait for a user gesture.
        assertTrue(webView.getSettings().getMediaPlaybackRequiresUserGesture());
    }

    @Test
    public void onlineRadioButtonOpensPlayerPage() {
        activity.findViewById(R.id.onlineRadioButton).performClick();

        // Returns null when no activity was started, so the next line then fails with a
        // NullPointerException rather than an assertion message.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("player.radioforge.com", started.getData().getHost());
        // getQueryParameter decodes the value, so the intent may carry the stream address
        // percent-encoded.
        assertEquals("http://radio.example:8172/", started.getData().getQueryParameter("radiolink"));
    }
}
