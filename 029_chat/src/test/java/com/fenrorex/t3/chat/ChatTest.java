package com.fenrorex.t3.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;

import com.fenrorex.chat.offline.entity.LanguageItem;
import com.fenrorex.chat.util.OfflineUtils;
import com.fenrorex.t3.chat.entity.ChatMsgEntity;
import com.fenrorex.t3.chat.language.LanguageSelectActivity;
import com.fenrorex.t3.chat.online.OnlineChatFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private static final int KEY_A = 141;
    private static final int KEY_B = 140;

    private final ChatTestSupport.Mic mic = new ChatTestSupport.Mic();
    private ActivityController<MainActivity> host;

    @BeforeClass
    public static void serve() throws Exception {
        ChatTestSupport.serve();
    }

    @Before
    public void start() {
        ShadowAudioRecord.setSource(mic);
        host = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void end() {
        host.get().onBackPressed(); // leaving by the back key resets the chats
        host.pause().stop().destroy();
    }

    private static ChatMsgEntity row(ListView rows, int i) {
        return (ChatMsgEntity) rows.getAdapter().getItem(i);
    }

    private static ListView rows(Activity a) {
        return a.findViewById(R.id.refresh);
    }

    @Test
    public void onlineKeysTranslateBothWaysAndTapReplays() throws Exception {
        MainActivity a = host.get();
        ListView rows = rows(a);
        ChatTestSupport.talk(a, mic, KEY_A, "Hello");
        ChatTestSupport.waitFor(() -> rows.getCount() == 1 && row(rows, 0).getAudio() != null);
        assertEquals("Hello", row(rows, 0).getSourceMsg());
        assertEquals("[3] Hello", row(rows, 0).getTargetMsg());
        assertTrue(row(rows, 0).isMySelf());

        ChatTestSupport.talk(a, mic, KEY_B, "Hola");
        ChatTestSupport.waitFor(() -> rows.getCount() == 2 && row(rows, 1).getAudio() != null);
        assertEquals("[0] Hola", row(rows, 1).getTargetMsg());
        assertFalse(row(rows, 1).isMySelf());

        List<Integer> played = new ArrayList<>();
        ShadowAudioTrack.OnAudioDataWrittenListener ear = (track, data, format) -> played.add(data.length);
        ShadowAudioTrack.addAudioDataListener(ear);
        try {
            rows.performItemClick(null, 0, 0);
            ChatTestSupport.waitFor(() -> !played.isEmpty());
            assertEquals((int) new File(row(rows, 0).getAudio()).length(), (int) played.get(0));
        } finally {
            ShadowAudioTrack.removeAudioDataListener(ear);
        }
    }

    @Test
    public void offlineUsesLanguagePackWithoutNetworkAndOnlineModelWithIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File pack = new File(OfflineUtils.getPackDir(app), "0-3");
        pack.getParentFile().mkdirs();
        pack.createNewFile();
        OfflineUtils.initLocalManager(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);

        MainActivity a = host.get();
        a.findViewById(R.id.tv_offline).performClick();
        ListView rows = rows(com.fenrorex.t3.chat.offline.OfflineChatFragment.Companion.getInstance().getView());
        ChatTestSupport.talk(a, mic, KEY_A, "Hello");
        ChatTestSupport.waitFor(() -> rows.getCount() == 1);
        assertEquals("[3] Hello", row(rows, 0).getTargetMsg());

        shadowOf(cm).setActiveNetworkInfo(network);
        ChatTestSupport.talk(a, mic, KEY_B, "Hola");
        ChatTestSupport.waitFor(() -> rows.getCount() == 2);
        assertEquals("[0] Hola", row(rows, 1).getTargetMsg());
    }

    private static ListView rows(android.view.View v) {
        return (ListView) v;
    }

    private static List<Integer> ids(LanguageSelectActivity picker) {
        ListView lv = picker.findViewById(R.id.lv_content);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < lv.getCount(); i++) ids.add(((LanguageItem) lv.getAdapter().getItem(i)).getId());
        return ids;
    }

    private static LanguageSelectActivity picker(Intent intent) {
        return Robolectric.buildActivity(LanguageSelectActivity.class, intent).setup().get();
    }

    @Test
    public void pickerFiltersKeepsOrderPairs108OnlyWith0AndChatTakesTheChoice() {
        MainActivity a = host.get();
        a.findViewById(R.id.tv_b_language).performClick();
        Intent forB = shadowOf(a).getNextStartedActivity();
        forB.putIntegerArrayListExtra(LanguageSelectActivity.Companion.getEXTRA_ALL_LANG_ID(), new ArrayList<>(Arrays.asList(108, 5, 3)));
        LanguageSelectActivity p = picker(forB);
        assertEquals(Arrays.asList(3, 5, 108), ids(p));
        ListView lv = p.findViewById(R.id.lv_content);
        lv.performItemClick(null, 2, 0); // 108, with A = 0: allowed
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
        Intent result = shadowOf(p).getResultIntent();
        assertEquals(108, result.getIntExtra("CheckedLangId", -1));
        shadowOf(a).receiveResult(forB, Activity.RESULT_OK, result);
        assertEquals(108, OnlineChatFragment.Companion.getInstance().getChatModel().getProperty().getBLanguage().getId());

        a.findViewById(R.id.tv_a_language).performClick();
        LanguageSelectActivity q = picker(shadowOf(a).getNextStartedActivity());
        assertEquals(Arrays.asList(0, 108, 3, 5, 1, 2, 4), ids(q)); // the current one first, the saved order, then the rest
        ListView lq = q.findViewById(R.id.lv_content);
        lq.performItemClick(null, 3, 0); // 5 can't pair with 108
        assertFalse(q.isFinishing());
        lq.performItemClick(null, 0, 0);
        assertEquals(0, shadowOf(q).getResultIntent().getIntExtra("CheckedLangId", -1));
    }
}
