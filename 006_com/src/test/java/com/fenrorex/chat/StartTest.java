package com.fenrorex.chat;

import android.content.Intent;

import com.fenrorex.bridge.chatandintercom.DialogueArouterService;
import com.fenrorex.chat.activity.chat.ConvSingleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
}
