/*
 * Holds one static MediaPlayer shared by all callers, so it outlives any activity. playAudio
 * creates the player on first use and starts it. killMediaPlayer resets, releases and clears it,
 * and also runs on completion or error. The button passed in is switched between the active and
 * idle labels to match.
 */
package com.fensabex.champika.fensabex.radio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.Button;
import android.widget.Toast;

import com.fensabex.champika.fensabex.R;

public class PlayAudioManager {

    /**
     * Null means no player exists; only killMediaPlayer sets it back to null.
     */
    private static MediaPlayer mediaPlayer;

    /**
     * A second call reuses the existing player, so the active label is set only when a player is
     * created.
     */
    public static void playAudio (Context context, final Button btnRadio, String radioUrl) throws Exception {

            //Set up MediaPlayer
            if (mediaPlayer == null) {
                // MediaPlayer.create returns null on failure, which leaves the field null so the
                // next call tries again.
                mediaPlayer = MediaPlayer.create(context, Uri.parse(radioUrl));
                if (mediaPlayer == null) {
                    onErrorOccurred(context, btnRadio);
                    return;
                }

                btnRadio.setText(R.string.btn_radio_active_text);
            }

            // Listeners are replaced on every call, so they refer to the most recent button.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    killMediaPlayer(btnRadio);
                }
            });

            mediaPlayer.start();

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    killMediaPlayer(btnRadio);
                    onErrorOccurred(context, btnRadio);
                    return true;
                }
            });
    }

    private static void onErrorOccurred(Context context, Button btnRadio) {
        btnRadio.setText(R.string.btn_radio_idle_text);
        Toast.makeText(context, "Error! Check the Internet connection!", Toast.LENGTH_LONG).show();
    }

    public static void killMediaPlayer(Button button) {
        if (mediaPlayer != null) {
            try {
                // If this throws, the field stays set and the label is left unchanged.
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
                button.setText(R.string.btn_radio_idle_text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isAudioStreamLiveYet() {
        // False when no player exists, and also when one exists but is paused or stopped.
        return (mediaPlayer != null) && (mediaPlayer.isPlaying());
    }
}
