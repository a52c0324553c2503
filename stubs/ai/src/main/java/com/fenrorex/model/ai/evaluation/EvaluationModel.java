// Stand-in for the read-aloud scoring engine (outside code): scores a recording against its text.
package com.fenrorex.model.ai.evaluation;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the read-aloud scoring engine (outside code): the recording (16-bit mono PCM, or a
 * WAV of it) is "heard" the way the recogniser stand-in hears the microphone (each non-silent sample
 * is the UTF-16 character of its value); the score is 100 x the likeness of what was heard to the
 * text (1 - edit distance / longer length, case and outer spaces ignored). Reported on the main
 * thread; a missing or silent recording is an error.
 */
public class EvaluationModel {

    public static final int ERROR_NO_AUDIO = 1;
    public static final int ERROR_NO_SPEECH = 2;

    /** Score callback. */
    public interface ICallback {
        void onResult(int session, float totalScore, String heard);

        void onError(int session, int errorCode, String message);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean stopped;

    /** Scores audioPath read as text on a background thread. */
    public void start(final int session, final String text, final String audioPath, final ICallback callback) {
        stopped = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String heard = hear(audioPath);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (stopped || callback == null) return;
                        if (heard == null) callback.onError(session, ERROR_NO_AUDIO, "no recording: " + audioPath);
                        else if (heard.isEmpty()) callback.onError(session, ERROR_NO_SPEECH, "nothing heard");
                        else callback.onResult(session, score(text, heard), heard);
                    }
                });
            }
        }, "evaluation-stand-in").start();
    }

    /** Drops a pending report. */
    public void stop() {
        stopped = true;
    }

    /** What the recording says, "" for silence, null when it can't be read. */
    static String hear(String path) {
        if (path == null || !new File(path).isFile()) return null;
        StringBuilder sb = new StringBuilder();
        try (InputStream in = new FileInputStream(path)) {
            byte[] data = readAll(in);
            int from = data.length >= 44 && data[0] == 'R' && data[1] == 'I' && data[2] == 'F' && data[3] == 'F' ? 44 : 0;
            for (int i = from; i + 1 < data.length; i += 2) {
                char c = (char) ((data[i] & 0xff) | ((data[i + 1] & 0xff) << 8));
                if (c != 0) sb.append(c);
            }
        } catch (IOException e) {
            return null;
        }
        return sb.toString().trim();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** 0..100: how alike text and heard are. */
    static float score(String text, String heard) {
        String a = text == null ? "" : text.trim().toLowerCase();
        String b = heard.trim().toLowerCase();
        int longer = Math.max(a.length(), b.length());
        if (longer == 0) return 0;
        int[] prev = new int[b.length() + 1];
        int[] cur = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) prev[j] = j;
        for (int i = 1; i <= a.length(); i++) {
            cur[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                int cost = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
                cur[j] = Math.min(Math.min(cur[j - 1] + 1, prev[j] + 1), prev[j - 1] + cost);
            }
            int[] t = prev;
            prev = cur;
            cur = t;
        }
        return Math.round(100f * (1f - prev[b.length()] / (float) longer));
    }
}
