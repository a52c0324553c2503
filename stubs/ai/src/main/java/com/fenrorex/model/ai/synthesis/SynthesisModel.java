// Stand-in for the speech synthesis engine (outside code): a tone per character, written and played.
package com.fenrorex.model.ai.synthesis;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the speech synthesis engine (outside code): each character of the text becomes a
 * 40 ms tone whose pitch follows the character (a space is silence), as 16 kHz mono 16-bit PCM. The
 * audio is written next to the asked path with the ".pcm" extension and played through AudioTrack;
 * started, audio (type PCM) and finished are reported on the main thread.
 */
public class SynthesisModel {

    public static final Companion Companion = new Companion();
    public static final int RATE = 16000;
    /** Error reported for empty text, or when the file can't be written. */
    public static final int ERROR_NO_AUDIO = 1;

    public static final class Companion {
        private Companion() {
        }

        public Property creator(Context context) {
            return new Property(context);
        }
    }

    public static class Property {
        private final Context context;
        private String audioPath;
        private int langId;
        private int session;
        private String text;
        private ICallback callback;

        Property(Context context) {
            this.context = context;
        }

        public Property audioPath(String path) {
            this.audioPath = path;
            return this;
        }

        public Property langId(int langId) {
            this.langId = langId;
            return this;
        }

        public Property session(int session) {
            this.session = session;
            return this;
        }

        public Property text(String text) {
            this.text = text;
            return this;
        }

        public Property callback(ICallback callback) {
            this.callback = callback;
            return this;
        }

        public SynthesisModel build() {
            return new SynthesisModel(this);
        }
    }

    private final Property p;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean stopped;
    private AudioTrack track;

    private SynthesisModel(Property property) {
        this.p = property;
    }

    /** The PCM this stand-in makes for a text. */
    public static byte[] synthesize(String text) {
        int per = RATE / 25;
        byte[] out = new byte[text.length() * per * 2];
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            double freq = Character.isWhitespace(c) ? 0 : 300 + (c % 32) * 25;
            for (int s = 0; s < per; s++) {
                short v = (short) (freq == 0 ? 0 : 8000 * Math.sin(2 * Math.PI * freq * s / RATE));
                int at = (i * per + s) * 2;
                out[at] = (byte) v;
                out[at + 1] = (byte) (v >> 8);
            }
        }
        return out;
    }

    public void start() {
        final ICallback cb = p.callback;
        final int session = p.session;
        if (p.text == null || p.text.isEmpty()) {
            if (cb != null) post(new Runnable() {
                @Override
                public void run() {
                    cb.onError(ERROR_NO_AUDIO, session);
                }
            });
            return;
        }
        final byte[] pcm = synthesize(p.text);
        String path = null;
        if (p.audioPath != null) {
            int dot = p.audioPath.lastIndexOf('.');
            path = (dot > p.audioPath.lastIndexOf('/') ? p.audioPath.substring(0, dot) : p.audioPath) + ".pcm";
            File file = new File(path);
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(pcm);
            } catch (IOException e) {
                path = null;
            }
        }
        final String written = path;
        post(new Runnable() {
            @Override
            public void run() {
                if (stopped) return;
                if (cb != null) cb.onStarted(session);
                if (written != null && cb != null) cb.onAudio(new SynthesisReply(session, SynthesisReply.AUDIO_TYPE_PCM, written));
                play(pcm);
                if (cb != null) cb.onFinished(session);
            }
        });
    }

    private void play(byte[] pcm) {
        track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(pcm.length, 2), AudioTrack.MODE_STREAM);
        track.play();
        track.write(pcm, 0, pcm.length);
        track.stop();
        track.release();
        track = null;
    }

    /** Stops speaking: audio not yet played is dropped. */
    public void stop() {
        stopped = true;
        main.removeCallbacksAndMessages(null);
    }

    private void post(Runnable r) {
        main.post(r);
    }
}
