package com.fenrorex.mouitool;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.fenrorex.mouitool.activity.MainToolMeansureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: holding the AI key opens the dialog; confirming stops tour and talkback, then opens the AI app. */
public class AiKeyTest extends ToolTest {

    @Test
    public void longPressConfirmedStopsPlaybackThenOpensRecognition() {
        MainToolMeansureActivity screen = Robolectric.buildActivity(MainToolMeansureActivity.class).setup().get();
        assertTrue(screen.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, 287, 20)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_delete_ok).performClick();

        List<String> actions = new ArrayList<>();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) actions.add(sent.getAction());
        assertTrue(actions.toString(), actions.contains("close_tour_audio"));
        assertTrue(actions.toString(), actions.contains("com.fenrorex.moui.common.talkback.stop"));
        Intent started = next(screen);
        assertEquals("com.fenrorex.travel5", started.getComponent().getPackageName());
        assertEquals("com.fenrorex.module.ai_recognition.AIRecognitionActivity", started.getComponent().getClassName());
        assertTrue(!dialog.isShowing());
    }
}
