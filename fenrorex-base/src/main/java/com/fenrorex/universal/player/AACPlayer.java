package com.fenrorex.universal.player;

import android.media.MediaPlayer;

/**
 * Plays a compressed audio file (mp3/aac) with MediaPlayer, reporting started and finished for the
 * session it was given.
 */
public class AACPlayer {
    private IPlayerCallback callback;
    private MediaPlayer player;

    public void setCallback(IPlayerCallback callback) {
        this.callback = callback;
    }

    public void playByFile(final int sessionId, String file) {
        stopPlay();
        player = new MediaPlayer();
        try {
            player.setDataSource(file);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (callback != null) callback.onPlayerFinished(sessionId);
                }
            });
            player.prepare();
            player.start();
            if (callback != null) callback.onPlayerStarted(sessionId);
        } catch (Exception e) {
            if (callback != null) callback.onPlayerFailure(sessionId, -1);
        }
    }

    public void stopPlay() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // not started
            }
            player.release();
            player = null;
        }
    }
}
