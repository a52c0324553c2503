package com.fenrorex.education.study;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.TextPaint;
import android.widget.TextView;

import com.fenrorex.education.study.ui.widget.TextClickableSpan;

import org.robolectric.shadows.ShadowAudioRecord;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** Test helpers: run the main looper until a condition holds; speak into the microphone. */
final class Waits {

    private Waits() {
    }

    /** Runs the main looper (100 ms of clock a step) until done, for at most 20 s of real time. */
    static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The microphone hears text (each character one 16-bit sample), then silence. */
    static void speak(String text) {
        byte[] pcm = new byte[text.length() * 2];
        for (int i = 0; i < text.length(); i++) {
            pcm[2 * i] = (byte) text.charAt(i);
            pcm[2 * i + 1] = (byte) (text.charAt(i) >> 8);
        }
        AtomicInteger at = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                int from = at.getAndAdd(size);
                for (int i = 0; i < size; i++) data[offset + i] = from + i < pcm.length ? pcm[from + i] : 0;
                return size;
            }
        });
    }

    /** The sentences shown, and which is selected (drawn blue), as "i:sentence" or -1. */
    static int selected(TextView content, int blue) {
        TextClickableSpan[] spans = ((Spanned) content.getText()).getSpans(0, content.length(), TextClickableSpan.class);
        for (int i = 0; i < spans.length; i++) {
            TextPaint paint = new TextPaint();
            spans[i].updateDrawState(paint);
            if (paint.getColor() == blue) return i;
        }
        return -1;
    }
}
