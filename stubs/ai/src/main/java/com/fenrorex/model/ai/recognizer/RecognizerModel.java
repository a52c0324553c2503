// Stand-in for the speech recognition engine (outside code): transcribes microphone samples as characters.
package com.fenrorex.model.ai.recognizer;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the speech recognition engine (outside code): between start and stop it reads the
 * microphone (16 kHz mono 16-bit PCM) and "transcribes" each non-silent sample as the UTF-16
 * character of that value; stop delivers the text as the final reply on the main thread, or
 * ERROR_NO_SPEECH when nothing was heard.
 */
public class RecognizerModel {

    public static final Companion Companion = new Companion();
    /** Error reported when a session heard nothing. */
    public static final int ERROR_NO_SPEECH = 10118;
    private static final int RATE = 16000;

    public static final class Companion {
        private Companion() {
        }

        public Property creator(Context context) {
            return new Property(context);
        }
    }

    public static class Property {
        private final Context context;
        private boolean saveFile;
        private int recognizerMode;
        private int session;
        private int langId;
        private ICallback callback;

        Property(Context context) {
            this.context = context;
        }

        public Property saveFile(boolean saveFile) {
            this.saveFile = saveFile;
            return this;
        }

        public Property recognizerMode(int mode) {
            this.recognizerMode = mode;
            return this;
        }

        public Property session(int session) {
            this.session = session;
            return this;
        }

        public Property langId(int langId) {
            this.langId = langId;
            return this;
        }

        public Property callback(ICallback callback) {
            this.callback = callback;
            return this;
        }

        public int getSession() {
            return session;
        }

        public int getLangId() {
            return langId;
        }

        public RecognizerModel build() {
            return new RecognizerModel(this);
        }
    }

    private final Property property;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final StringBuilder heard = new StringBuilder();
    /** What the microphone gave, kept when saveFile is set. */
    private final java.io.ByteArrayOutputStream audio = new java.io.ByteArrayOutputStream();
    private volatile boolean running;
    private AudioRecord record;
    private Thread reader;

    private RecognizerModel(Property property) {
        this.property = property;
    }

    public synchronized void start() {
        if (running) return;
        int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 1280);
        record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        record.startRecording();
        running = true;
        reader = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buf = new byte[640];
                while (running) {
                    int n = record.read(buf, 0, buf.length);
                    if (property.saveFile && n > 0) {
                        synchronized (audio) {
                            audio.write(buf, 0, n);
                        }
                    }
                    boolean any = false;
                    for (int i = 0; i + 1 < n; i += 2) {
                        char c = (char) ((buf[i] & 0xff) | ((buf[i + 1] & 0xff) << 8));
                        if (c != 0) {
                            synchronized (heard) {
                                heard.append(c);
                            }
                            any = true;
                        }
                    }
                    if (!any) {
                        try {
                            Thread.sleep(5);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            }
        }, "recognizer-stand-in");
        reader.start();
    }

    /** Ends the session and reports what was heard. */
    public void stop() {
        finish(true);
    }

    /** Ends the session without a report. */
    public void destroy() {
        finish(false);
    }

    private synchronized void finish(boolean report) {
        if (!running) return;
        running = false;
        try {
            reader.join(2000);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
        record.stop();
        record.release();
        final String text;
        synchronized (heard) {
            text = heard.toString().trim();
            heard.setLength(0);
        }
        final String saved = property.saveFile && report ? saveAudio() : null;
        final ICallback cb = property.callback;
        if (cb == null || !report) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (saved != null) cb.onEncodeFile(saved);
                if (text.isEmpty()) {
                    cb.onError(ERROR_NO_SPEECH);
                } else {
                    cb.onResult(new RecognizerReply(property.session, property.langId, text, false));
                }
            }
        });
    }

    /** With saveFile: writes the session's audio (16 kHz mono 16-bit PCM) to a cache file; its path or null. */
    private String saveAudio() {
        byte[] pcm;
        synchronized (audio) {
            pcm = audio.toByteArray();
            audio.reset();
        }
        Context context = property.context != null ? property.context : com.fenrorex.model.ai.AIModel.getContext();
        java.io.File dir = new java.io.File(context != null ? context.getCacheDir() : new java.io.File(System.getProperty("java.io.tmpdir")), "recognizer");
        java.io.File file = new java.io.File(dir, "REC_" + property.session + "_" + System.nanoTime() + ".pcm");
        dir.mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            out.write(pcm);
            return file.getAbsolutePath();
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
