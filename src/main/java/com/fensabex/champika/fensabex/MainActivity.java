/*
 * Shows one of three tables at a time, switched from a bottom navigation bar, and starts on the
 * radio table. The views are looked up once in onCreate, and the three visibility methods depend
 * on that having run. Two click handlers take a View argument as layout click callbacks do. One
 * loads a live video page into the embedded WebView with JavaScript enabled. The other hands a
 * radio player page to another app through a view intent.
 */
package com.fensabex.champika.fensabex;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity extends AppCompatActivity {

    private TableLayout radioTable, youtubeTable, notificationTable;
    private WebView youtubePageWebView;
    private Button btnOnlineRadio;

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        // Returning true marks the tapped item as selected; any other item id falls through to
        // false and the selection stays unchanged.
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    defaultRadioView();
                    return true;
                case R.id.navigation_dashboard:
                    defaultYoutubeView();
                    return true;
                case R.id.navigation_notifications:
                    defaultNotificationView();
                    return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        radioTable = findViewById(R.id.radioTable);
        youtubeTable = findViewById(R.id.youtubeTable);
        notificationTable = findViewById(R.id.notificationTable);
        btnOnlineRadio = findViewById(R.id.onlineRadioButton);
        // The button starts with the idle label.
        btnOnlineRadio.setText(R.string.btn_radio_idle_text);

        youtubePageWebView = findViewById(R.id.youtubeWebView);

        BottomNavigationView navView = findViewById(R.id.navigation);
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Must follow the field assignments above, since it dereferences the tables; the radio
        // table is shown on every create, whatever the saved state.
        defaultRadioView();

    }

    private void defaultRadioView() {
        // INVISIBLE keeps each hidden table's layout space, unlike GONE, so the tables still take
        // up room while not shown.
        radioTable.setVisibility(View.VISIBLE);
        youtubeTable.setVisibility(View.INVISIBLE);
        notificationTable.setVisibility(View.INVISIBLE);
    }

    private void defaultYoutubeView() {
        radioTable.setVisibility(View.INVISIBLE);
        youtubeTable.setVisibility(View.VISIBLE);
        notificationTable.setVisibility(View.INVISIBLE);
    }

    public void onLiveVideoStreamClick(View view) {
        // Settings are applied on every click, just before the load, and media in the page still
        // waits for a user gesture before it plays.
        youtubePageWebView.getSettings().setMediaPlaybackRequiresUserGesture(true);
        youtubePageWebView.getSettings().setJavaScriptEnabled(true);
        String url = "https://www.youtube.com/channel/UC0000000000000000000000/live";
        youtubePageWebView.loadUrl(url);
    }

    private void defaultNotificationView() {
        radioTable.setVisibility(View.INVISIBLE);
        youtubeTable.setVisibility(View.INVISIBLE);
        notificationTable.setVisibility(View.VISIBLE);
    }

    public void onOnlineRadioClick(View view) {
        String radioUrl = "https://player.radioforge.com/v2/shoutcast.html?radiotype=shoutcast&radiolink=http://radio.example:8172/&rand=1847571017&bcolor=8b34c2&image=&facebook=http://www.facebook.com/radioforgecom&twitter=http://twitter.com/radioforgecom&title=Example%20Station%20Radio&artist=Example%20Station";
        // Any app that handles a view intent for this URI opens it; if none can, startActivity
        // throws ActivityNotFoundException out of this handler.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(radioUrl)));
    }
}
