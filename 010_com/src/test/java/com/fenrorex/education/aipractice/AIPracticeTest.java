package com.fenrorex.education.aipractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenrorex.education.aipractice.entity.AIPracticeBean;
import com.fenrorex.education.aipractice.ui.activity.AIPracticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Speak Chinese, the sentence comes back in English and is spoken; reading it after scores
 * (fail keeps the round, pass ends it, each with its sound); give up ends a round too.
 */
@RunWith(RobolectricTestRunner.class)
public class AIPracticeTest {

    private AIPracticeActivity activity;

    private static void until(BooleanSupplier done) {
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

    /** Taps record, says text (each character one 16-bit microphone sample) and taps finish. */
    private void say(String text) {
        AtomicInteger at = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                int from = at.getAndAdd(size);
                for (int i = 0; i < size; i++) {
                    int b = from + i;
                    data[offset + i] = b < text.length() * 2 ? (byte) (text.charAt(b / 2) >> (b % 2 * 8)) : 0;
                }
                return size;
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.findViewById(R.id.ai_practice_arb).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        dialog.findViewById(com.fenrorex.education.common.R.id.common_record_button).performClick();
    }

    @SuppressWarnings("unchecked")
    private List<AIPracticeBean> rows() {
        return ((BaseQuickAdapter<AIPracticeBean, ?>) ((RecyclerView) activity.findViewById(R.id.ai_practice_rcv)).getAdapter()).getData();
    }

    private String tips() {
        return ((TextView) activity.findViewById(R.id.ai_practice_bt_tips)).getText().toString();
    }

    @Test
    public void translateSpeakRepeatAndScore() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
        activity = Robolectric.buildActivity(AIPracticeActivity.class).setup().get();
        View giveUp = activity.findViewById(R.id.ai_practice_giveup);
        File passSound = new File(activity.getCacheDir(), "aipractice_yes.wav");
        File failSound = new File(activity.getCacheDir(), "aipractice_no.wav");

        say("你好");
        until(() -> rows().size() == 2);
        assertEquals(2, rows().get(0).getType());
        assertEquals("你好", rows().get(1).getZhStr());
        assertEquals("[3] 你好", rows().get(1).getEnStr());
        assertEquals(View.VISIBLE, giveUp.getVisibility());
        assertEquals("Tap and read the English sentence", tips());

        say("hello there");
        until(() -> rows().size() == 3);
        assertEquals(2, rows().get(2).getStatus());
        assertTrue(failSound.exists());
        assertEquals(View.VISIBLE, giveUp.getVisibility());

        say("[3] 你好");
        until(() -> rows().size() == 4);
        assertEquals(1, rows().get(3).getStatus());
        assertTrue(passSound.exists());
        assertEquals(View.GONE, giveUp.getVisibility());
        assertEquals("Tap and speak Chinese", tips());

        say("谢谢");
        until(() -> rows().size() == 6);
        assertEquals("[3] 谢谢", rows().get(5).getEnStr());
        giveUp.performClick();
        assertEquals(View.GONE, giveUp.getVisibility());
        assertEquals("Tap and speak Chinese", tips());
    }
}
