package com.fenrorex.chat;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.fenrorex.chat.activity.chat.ConvSingleActivity;
import com.fenrorex.chat.entity.MessageBean;
import com.fenrorex.chat.offline.entity.LanguageItem;
import com.fenrorex.model.ai.synthesis.SynthesisModel;
import com.fenrorex.t3.chat.language.LanguageSelectActivity;
import com.lqr.adapter.LQRAdapterForRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DialogueScreenTest extends DialogueTest {

    /** A and B keys: recognised, translated, spoken and shown; a tap replays a bubble. */
    @Test
    public void keysTranslateSpeakAndShowBubbles() throws Exception {
        start();
        say(KEY_A, "hello");
        say(KEY_B, "good day");
        LQRAdapterForRecyclerView<MessageBean> adapter = (LQRAdapterForRecyclerView<MessageBean>) bubbles().getAdapter();
        assertEquals(2, adapter.getItemCount());
        View a = bubbles().getChildAt(0), b = bubbles().getChildAt(1);
        assertEquals("hello", text(a, R.id.tv_asr));
        assertEquals("[3] hello", text(a, R.id.tv_trans));
        assertEquals("good day", text(b, R.id.tv_asr));
        assertEquals("[0] good day", text(b, R.id.tv_trans));
        assertTrue(adapter.getItem(0).isA());
        assertFalse(adapter.getItem(1).isA());
        assertEquals(2, played.size());
        assertArrayEquals(SynthesisModel.synthesize("[0] good day"), played.get(1));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.linear_content).performClick();
        idle();
        assertEquals(3, played.size());
        assertArrayEquals(SynthesisModel.synthesize("[3] hello"), played.get(2));
    }

    /** Nothing heard clears the loading so the keys work again; offline, a key only tells so. */
    @Test
    public void silenceAndOfflineAddNoBubble() throws Exception {
        ConvSingleActivity activity = start();
        say(KEY_A, "");
        assertFalse(activity.isLoadingShow());
        say(KEY_A, "hi");
        assertEquals(1, bubbles().getAdapter().getItemCount());

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        key(KEY_B, KeyEvent.ACTION_DOWN, 0);
        key(KEY_B, KeyEvent.ACTION_UP, 0);
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(1, bubbles().getAdapter().getItemCount());
    }

    /** The pickers (257 for A, 258 for B: 029's screen) get the current language; the choice is shown. */
    @Test
    public void pickersChooseTheLanguages() {
        ConvSingleActivity activity = start();
        activity.findViewById(R.id.rt_language_B).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(258, asked.requestCode);
        assertEquals(3, asked.intent.getIntExtra("CheckedLangId", -1));
        LanguageSelectActivity picker = Robolectric.buildActivity(LanguageSelectActivity.class, asked.intent).setup().get();
        ListView list = picker.findViewById(com.fenrorex.t3.chat.R.id.lv_content);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((LanguageItem) list.getAdapter().getItem(i)).getId() == 2) list.performItemClick(null, i, i);
        }
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("日本語", text(R.id.tv_language_B));
        activity.findViewById(R.id.rt_language_A).performClick();
        assertEquals(257, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // the picker opened while A is held ends the recording, so releasing A leaves no loading
        key(KEY_A, KeyEvent.ACTION_DOWN, 0);
        activity.findViewById(R.id.rt_language_A).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        key(KEY_A, KeyEvent.ACTION_UP, 0);
        assertFalse(activity.isLoadingShow());
    }

    /** Choices are kept in moui_langhistory.db: shown again after a restart, offered as history. */
    @Test
    public void languageHistoryIsKeptAndOffered() {
        ConvSingleActivity activity = start();
        for (int id : new int[]{5, 1}) {
            activity.findViewById(R.id.rt_language_A).performClick();
            Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("CheckedLangId", id));
        }
        controller.pause().stop().destroy();
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("moui_langhistory.db").exists());

        activity = start();
        assertEquals("繁體中文", text(R.id.tv_language_A));
        activity.findViewById(R.id.rt_language_A).performClick();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Arrays.asList(1, 5, 0), asked.getIntegerArrayListExtra("HistoryLangId"));
        assertEquals(1, asked.getIntExtra("CheckedLangId", -1));
    }

    /** Screen off stops playback; a long intercom press offers the intercom; the hot key starts WPS. */
    @Test
    public void screenOffIntercomAndHotKey() throws Exception {
        ConvSingleActivity activity = start();
        Application app = RuntimeEnvironment.getApplication();
        say(KEY_A, "one");
        assertEquals(1, played.size());

        // the next bubble is shown and its speech synthesised, then the screen goes off before it is spoken
        speak(KEY_B, "two");
        for (int i = 0; i < 50 && bubbles().getAdapter().getItemCount() < 2; i++) shadowOf(Looper.getMainLooper()).runOneTask();
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.intentFilter.hasAction(Intent.ACTION_SCREEN_OFF)) {
                ((BroadcastReceiver) w.broadcastReceiver).onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
            }
        }
        idle();
        assertEquals(2, bubbles().getAdapter().getItemCount());
        assertEquals(1, played.size());

        key(KEY_INTERCOM, KeyEvent.ACTION_DOWN, 21);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.jump_intercom), text(dialog.getWindow().getDecorView(), R.id.tv_content));
        dialog.findViewById(R.id.tv_sure).performClick();
        Intent intercom = shadowOf(app).getNextStartedActivity();
        assertEquals("com.fenrorex.moui.common.intercom.home", intercom.getAction());
        assertTrue(intercom.getBooleanExtra("fastjumpintercom", false));

        key(KEY_HOT, KeyEvent.ACTION_DOWN, 0);
        assertEquals("com.fenrorex.action.HOTSPOT_WPS_START",
                shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
    }
}
