package com.fenrorex.mouitool;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.fenrorex.chat.activity.chat.ConvSingleActivity;
import com.fenrorex.mouitool.activity.MainToolMeansureActivity;
import com.fenrorex.t3.chat.language.LanguageSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Holding the AI key opens the dialog; confirming stops tour and talkback, then opens the AI app. The dialogue key. */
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

    /** The dialogue key opens 006's dialogue screen in this program, with its layout, and its language picker (029's). */
    @Test
    public void dialogueKeyOpensTheDialogueScreen() throws Exception {
        MainToolMeansureActivity screen = Robolectric.buildActivity(MainToolMeansureActivity.class).setup().get();
        screen.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, 141, 20));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_ok).performClick();
        Intent dialogue = next(screen);
        assertEquals(ConvSingleActivity.class.getName(), dialogue.getComponent().getClassName());
        assertNotNull(app.getPackageManager().resolveActivity(dialogue, 0));
        // The program asks for what the screen needs to record speech and save the conversation.
        assertTrue(Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        ConvSingleActivity conversation = Robolectric.buildActivity(ConvSingleActivity.class, dialogue).setup().get();
        assertEquals("English", ((TextView) conversation.findViewById(com.fenrorex.chat.R.id.tv_language_B)).getText().toString());
        conversation.findViewById(com.fenrorex.chat.R.id.rt_language_A).performClick();
        Intent picker = next(null);
        assertNotNull(app.getPackageManager().resolveActivity(picker, 0));
        Robolectric.buildActivity(LanguageSelectActivity.class, picker).setup();
    }
}
