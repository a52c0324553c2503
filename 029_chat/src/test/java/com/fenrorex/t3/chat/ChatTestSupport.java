package com.fenrorex.t3.chat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import org.robolectric.shadows.ShadowAudioRecord;

import java.util.function.BooleanSupplier;

import stubs.servers.message.MessageCentreServer;

/** The push server stand-in (the app reads its address from t3.push.url), a microphone, waiting. */
final class ChatTestSupport {

    static MessageCentreServer server;

    static synchronized void serve() throws Exception {
        if (server == null) server = new MessageCentreServer(0, "desk-t3");
        System.setProperty("t3.push.url", server.getBaseUrl());
    }

    /** The microphone: hears each character of what is said as one 16-bit sample, then silence. */
    static class Mic implements ShadowAudioRecord.AudioRecordSource {
        private byte[] pending = new byte[0];
        private int pos;

        synchronized void say(String text) {
            pending = new byte[text.length() * 2];
            for (int i = 0; i < text.length(); i++) {
                pending[2 * i] = (byte) text.charAt(i);
                pending[2 * i + 1] = (byte) (text.charAt(i) >> 8);
            }
            pos = 0;
        }

        synchronized boolean heard() {
            return pos >= pending.length;
        }

        @Override
        public synchronized int readInByteArray(byte[] b, int off, int size, boolean blocking) {
            int n = 0;
            while (n < size && pos < pending.length) b[off + n++] = pending[pos++];
            if (n > 0) return n;
            java.util.Arrays.fill(b, off, off + size, (byte) 0);
            return size;
        }
    }

    /** Holds key down while text is said into the microphone, then lets it go. */
    static void talk(android.app.Activity a, Mic mic, int key, String text) throws InterruptedException {
        mic.say(text);
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        waitFor(mic::heard);
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }
}
