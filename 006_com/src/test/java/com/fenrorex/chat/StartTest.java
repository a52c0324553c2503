package com.fenrorex.chat;

import android.content.Intent;
import android.view.KeyEvent;

import com.fenrorex.bridge.chatandintercom.DialogueArouterService;
import com.fenrorex.chat.activity.chat.ConvSingleActivity;
import com.fenrorex.moui.common.applicationServer.CommonApplication;
import com.fenrorex.settings.activity.MainSettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The start: the application, and /dialogue/main as its callers open it. */
public class StartTest extends DialogueTest {

    @Test
    public void dialogueRouteOpensTheConversation() {
        DialogueArouterService.jumpDialogue();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConvSingleActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(ConvSingleActivity.class, intent).setup();
        assertEquals("Conversation", text(R.id.tv_title));
        assertEquals("简体中文", text(R.id.tv_language_A));
        assertEquals("English", text(R.id.tv_language_B));
    }

    /** The settings app (017, on this class path through 029) offers the dialogue on a long A key. */
    @Test
    public void settingsLongKeyOpensTheConversation() {
        CommonApplication.initApplication(RuntimeEnvironment.getApplication()); // the settings app's start
        MainSettingsActivity settings = Robolectric.buildActivity(MainSettingsActivity.class).setup().get();
        settings.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KEY_A, 20));
        ShadowDialog.getLatestDialog().findViewById(com.fenrorex.settings.R.id.tv_delete_ok).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConvSingleActivity.class.getName(), intent.getComponent().getClassName());
    }
}
