package com.fenrorex.universal.player;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Plays 16 kHz mono 16-bit PCM chunks through AudioTrack; each chunk reports started and finished
 * for its session. stopPlay drops what is playing; destroy frees the track.
 */
public class PCMPlayer {
    public static final int RATE = 16000;

    private IPlayerCallback callback;
    private AudioTrack track;
    private volatile boolean playing;

    public void callback(IPlayerCallback callback) {
        this.callback = callback;
    }

    public synchronized void startPlay() {
        if (track == null) {
            int min = AudioTrack.getMinBufferSize(RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, 3200), AudioTrack.MODE_STREAM);
        }
        track.play();
        playing = true;
    }

    public void writeAudio(AudioData data) {
        AudioTrack t;
        synchronized (this) {
            t = track;
        }
        if (t == null || !playing || data == null || data.getData() == null) {
            if (callback != null && data != null) callback.onPlayerFailure(data.getSession(), -1);
            return;
        }
        if (callback != null) callback.onPlayerStarted(data.getSession());
        t.write(data.getData(), 0, data.getData().length);
        if (callback != null) callback.onPlayerFinished(data.getSession());
    }

    public synchronized void stopPlay() {
        playing = false;
        if (track != null) {
            track.pause();
            track.flush();
        }
    }

    public synchronized void destroy() {
        stopPlay();
        if (track != null) {
            track.release();
            track = null;
        }
    }
}
