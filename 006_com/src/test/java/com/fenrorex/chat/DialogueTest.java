package com.fenrorex.chat;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.fenrorex.chat.activity.chat.ConvSingleActivity;
import com.fenrorex.chat.database.LangHistoryHelper;
import com.fenrorex.chat.utils.ChatPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dialogue screen in Robolectric: a microphone that "says" text, and the audio played. */
@RunWith(RobolectricTestRunner.class)
public abstract class DialogueTest {
    protected static final int KEY_A = 141, KEY_B = 140, KEY_INTERCOM = 142, KEY_HOT = 139;

    protected final List<byte[]> played = new CopyOnWriteArrayList<>();
    private final ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, bytes, format) -> played.add(bytes);
    protected ActivityController<ConvSingleActivity> controller;

    @Before
    public void setUpDevice() throws Exception {
        // singletons bound to an earlier test's (closed) database and preferences
        for (Class<?> c : new Class<?>[]{LangHistoryHelper.class, ChatPreferencesUtils.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        ShadowAudioTrack.addAudioDataListener(speaker);
    }

    @After
    public void tearDownDevice() {
        if (controller != null) controller.pause().stop().destroy();
        ShadowAudioTrack.removeAudioDataListener(speaker);
        ShadowAudioRecord.clearSource();
    }

    protected ConvSingleActivity start() {
        controller = Robolectric.buildActivity(ConvSingleActivity.class).setup();
        return controller.get();
    }

    protected boolean key(int code, int action, int repeat) {
        return controller.get().dispatchKeyEvent(new KeyEvent(0, 0, action, code, repeat));
    }

    /** Holds the key, speaks the text into the microphone, releases the key and lets the replies come. */
    protected void say(int keyCode, String text) throws InterruptedException {
        speak(keyCode, text);
        idle();
    }

    /** Holds the key, speaks the text into the microphone and releases the key. */
    protected void speak(int keyCode, String text) throws InterruptedException {
        AtomicInteger pos = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buf, int off, int size, boolean blocking) {
                int n = 0;
                while (n + 1 < size && pos.get() < text.length()) {
                    char c = text.charAt(pos.getAndIncrement());
                    buf[off + n++] = (byte) c;
                    buf[off + n++] = (byte) (c >> 8);
                }
                if (n > 0) return n;
                java.util.Arrays.fill(buf, off, off + size, (byte) 0);
                return size;
            }
        });
        assertTrue(key(keyCode, KeyEvent.ACTION_DOWN, 0));
        for (int i = 0; i < 200 && pos.get() < text.length(); i++) Thread.sleep(10);
        Thread.sleep(50);
        key(keyCode, KeyEvent.ACTION_UP, 0);
    }

    protected void idle() {
        for (int i = 0; i < 6; i++) shadowOf(Looper.getMainLooper()).idle();
    }

    protected RecyclerView bubbles() {
        return controller.get().findViewById(R.id.page_chating_content);
    }

    protected String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    protected String text(int id) {
        return text(controller.get().getWindow().getDecorView(), id);
    }
}
