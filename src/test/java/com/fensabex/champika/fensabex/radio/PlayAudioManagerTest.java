/*
 * Drives the static radio player's start, reuse, error, failed-source and stop paths against
 * Robolectric's shadow MediaPlayer. setUp registers three stream addresses, each with a scripted
 * behaviour, and tests advance the main looper to make completion or errors fire. The button label
 * serves as the visible sign of player state, because the manager rewrites it on each transition.
 * Since the player is static, tearDown kills it so that state never leaks between tests.
 */
package com.fensabex.champika.fensabex.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.widget.Button;

import com.fensabex.champika.fensabex.MainActivity;
import com.fensabex.champika.fensabex.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayAudioManagerTest {

    /**
     * Each address only matters through the behaviour that setUp registers for it; none is ever
     * fetched.
     */
    private static final String SHORT_STREAM = "http://radio.test/short";
    private static final String FAILING_STREAM = "http://radio.test/failing";
    private static final String OFFLINE_STREAM = "http://radio.test/offline";

    private Context context;
    private Button button;

    @Before
    public void setUp() {
        // The activity doubles as the Context passed to the manager, so the cast on the next line
        // is valid.
        context = Robolectric.buildActivity(MainActivity.class).setup().get();
        button = ((MainActivity) context).findViewById(R.id.onlineRadioButton);
        // A 1000 ms stream with no preparation delay, so it prepares at once and completes after
        // one second of looper time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(SHORT_STREAM)), new MediaInfo(1000, 0));
        MediaInfo failing = new MediaInfo(60000, 0);
        // The error fires 500 ms into a 60 s stream, well before any completion could hide it.
        failing.scheduleErrorAtOffset(500, 1, -1004);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(FAILING_STREAM)), failing);
        // Setting this source throws IOException, which exercises the path where the stream cannot
        // be opened at all.
        ShadowMediaPlayer.addException(DataSource.toDataSource(context, Uri.parse(OFFLINE_STREAM)), new IOException());
    }

    /** The player is static, so no test may leave one behind. */
    @After
    public void tearDown() {
        PlayAudioManager.killMediaPlayer(button);
    }

    private void assertLabel(int resId) {
        assertEquals(context.getString(resId), button.getText().toString());
    }

    @Test
    public void playStartsReusesThenReleasesWhenStreamEnds() throws Exception {
        PlayAudioManager.playAudio(context, button, SHORT_STREAM);
        assertTrue(PlayAudioManager.isAudioStreamLiveYet());
        assertLabel(R.string.btn_radio_active_text);

        // A sentinel label: if the second play restarted the player, the label would flip back to
        // the active text.
        button.setText(R.string.app_name);
        PlayAudioManager.playAudio(context, button, SHORT_STREAM);
        assertLabel(R.string.app_name);

        // Two seconds passes the 1000 ms duration, so the completion callback runs.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(PlayAudioManager.isAudioStreamLiveYet());
        assertLabel(R.string.btn_radio_idle_text);
    }

    @Test
    public void playerErrorRestoresIdleLabelToastsAndFreesThePlayer() throws Exception {
        PlayAudioManager.playAudio(context, button, FAILING_STREAM);
        // One second passes the 500 ms error offset.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertLabel(R.string.btn_radio_idle_text);
        assertEquals("Error! Check the Internet connection!", ShadowToast.getTextOfLatestToast());

        // Succeeding here shows the error handler released the broken player instead of leaving it
        // in place.
        PlayAudioManager.playAudio(context, button, SHORT_STREAM);
        assertTrue(PlayAudioManager.isAudioStreamLiveYet());
        assertLabel(R.string.btn_radio_active_text);
    }

    @Test
    public void unreachableStreamToastsInsteadOfCrashing() throws Exception {
        PlayAudioManager.playAudio(context, button, OFFLINE_STREAM);

        assertFalse(PlayAudioManager.isAudioStreamLiveYet());
        assertLabel(R.string.btn_radio_idle_text);
        assertEquals("Error! Check the Internet connection!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void killStopsPlaybackAndIsHarmlessWhenNothingPlays() throws Exception {
        // With nothing playing, kill must not touch the label, so the sentinel survives.
        button.setText(R.string.app_name);
        PlayAudioManager.killMediaPlayer(button);
        assertLabel(R.string.app_name);

        PlayAudioManager.playAudio(context, button, SHORT_STREAM);
        PlayAudioManager.killMediaPlayer(button);
        assertFalse(PlayAudioManager.isAudioStreamLiveYet());
        assertLabel(R.string.btn_radio_idle_text);
    }
}
