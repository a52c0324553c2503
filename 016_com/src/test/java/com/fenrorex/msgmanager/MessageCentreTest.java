package com.fenrorex.msgmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.fenrorex.bridge.arouterservice.messagemodule.SOSMessageAouterService;
import com.fenrorex.mifi.ucloudlink.sim.SIMReceiver;
import com.fenrorex.moui.common.entity.pagerBean.BubbleMessage;
import com.fenrorex.msgmanager.db.DBManager;
import com.fenrorex.msgmanager.db.MsgDBManager;
import com.fenrorex.msgmanager.entity.MessageChatEntity;
import com.fenrorex.msgmanager.entity.MessageDBEntity;
import com.fenrorex.msgmanager.module.info.CommonWebviewActivitys;
import com.fenrorex.msgmanager.module.info.MessageInfoActivity;
import com.fenrorex.msgmanager.module.main.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    /** The phone's SMS store: one unread SMS; remembers what was deleted. */
    public static class Sms extends ContentProvider {
        static final List<String> deleted = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "address", "person", "body", "date", "read"});
            c.addRow(new Object[]{77, "10086", "Carrier", "Your bill", 1000L, 0});
            return c;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            deleted.add(uri.getLastPathSegment());
            return 1;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    public static class Bubbles {
        final List<BubbleMessage> got = Collections.synchronizedList(new ArrayList<>());

        @Subscribe
        public void on(BubbleMessage m) {
            got.add(m);
        }
    }

    @BeforeClass
    public static void serve() throws Exception {
        MsgTestSupport.serve();
    }

    @Before
    public void emptyStore() {
        DBManager.Companion.get().getMsgDao().deleteAll();
        DBManager.Companion.get().getChatDao().deleteAll();
        Sms.deleted.clear();
        Robolectric.setupContentProvider(Sms.class, "sms");
    }

    private static MessageDBEntity message(int type, String content, long time) {
        MessageDBEntity m = new MessageDBEntity();
        m.setType(type);
        m.setContent(content);
        m.setSendTime(String.valueOf(time));
        m.setSponsorid("srv-9");
        return m;
    }

    private static ListView list(MainActivity a) {
        return a.findViewById(R.id.lv_content);
    }

    private static MessageDBEntity row(MainActivity a, int i) {
        return (MessageDBEntity) list(a).getAdapter().getItem(i);
    }

    /**
     * The phone's cloud SIM (slot 1, the cloud-SIM part's slot) turns ready as the default data card;
     * the system hands SIM_STATE_CHANGED to the cloud-SIM part's (011) receiver, whose table the
     * router's /sim/ucloudlink/manager answers from.
     */
    private static void cloudSimIsTheDataCard() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PRIVILEGED_PHONE_STATE);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfoList(Collections.singletonList(
                SubscriptionInfoBuilder.newBuilder().setId(3).setSimSlotIndex(1).setDisplayName("Cloud").buildSubscriptionInfo()));
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(3);
        ShadowTelephonyManager phone = shadowOf(app.getSystemService(TelephonyManager.class));
        phone.setTelephonyManagerForSubscriptionId(3, Shadow.newInstanceOf(TelephonyManager.class));
        phone.setSimState(1, TelephonyManager.SIM_STATE_READY);
        new SIMReceiver().onReceive(app, new Intent("android.intent.action.SIM_STATE_CHANGED").putExtra("slot", 1));
    }

    @Test
    public void messageListPagesMergesSmsDeletesInEditModeAndFollowsTheSmsStore() {
        cloudSimIsTheDataCard();
        for (int i = 0; i < 12; i++) MsgDBManager.INSTANCE.insert(message(1, "notice " + i, 2000L + i));
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(11, list(a).getCount()); // newest 10 + the SMS
        assertEquals("notice 11", row(a, 0).getContent());
        assertEquals(8, row(a, 10).getType());
        // an SMS change with the cloud SIM as data card drops the listed SMS from the store and the list
        a.getContentResolver().notifyChange(Uri.parse("content://sms/"), null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(10, list(a).getCount());
        assertEquals(Collections.singletonList("77"), Sms.deleted);

        SmartRefreshLayout smart = a.findViewById(R.id.view_smart);
        smart.autoLoadmore();
        assertEquals(12, list(a).getCount());
        assertEquals("notice 0", row(a, 11).getContent());
        smart.autoRefresh();
        assertEquals(10, list(a).getCount());

        a.findViewById(R.id.fl_right).performClick(); // edit mode
        list(a).performItemClick(null, 0, 0);
        a.findViewById(R.id.fl_right).performClick(); // done: deletes the selection
        assertEquals(9, list(a).getCount());
        assertEquals(11, DBManager.Companion.get().getMsgDao().count());

        // now the last row is a stored message: no SMS is deleted
        a.getContentResolver().notifyChange(Uri.parse("content://sms/"), null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(9, list(a).getCount());
        assertEquals(1, Sms.deleted.size());
    }

    @Test
    public void pushedMessageIsStoredRaisesBubbleAndShowsUnread() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        int before = list(a).getCount();
        Bubbles bubbles = new Bubbles();
        EventBus.getDefault().register(bubbles);
        try {
            JsonObject msg = new JsonObject();
            msg.addProperty("content", "Road closed at gate 2");
            msg.addProperty("sendTime", String.valueOf(System.currentTimeMillis()));
            msg.addProperty("sponsorid", "srv-9");
            msg.addProperty("lat", 22.5);
            msg.addProperty("lng", 113.9);
            String body = "{\"body\":{\"body\":{\"msgType\":1,\"msgs\":[" + msg + "]}}}";
            MsgTestSupport.server.push(Build.SERIAL, "iq", MsgTypeCons.PUSH_MSG_EVENT, new Gson().fromJson(body, Map.class));

            MsgTestSupport.waitFor(() -> list(a).getCount() == before + 1);
            assertEquals("Road closed at gate 2", row(a, 0).getContent());
            assertEquals(0, row(a, 0).getMsgState());
            assertEquals(1, DBManager.Companion.get().getMsgDao().count());
            assertEquals(21, bubbles.got.get(0).getModelType());
            assertTrue(bubbles.got.get(0).getShow());
        } finally {
            EventBus.getDefault().unregister(bubbles);
        }
    }

    private static MessageInfoActivity thread(MessageDBEntity m) {
        MsgDBManager.INSTANCE.insert(m);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MessageInfoActivity.class);
        i.putExtra("DATA", new Gson().toJson(m));
        return Robolectric.buildActivity(MessageInfoActivity.class, i).setup().get();
    }

    @Test
    public void threadSendsReplyOpensLinksAndLeavesMissingMapRouteAlone() throws Exception {
        MessageDBEntity notice = message(1, "See the new rules", 3000L);
        notice.setUrl("http://127.0.0.1/rules");
        MessageInfoActivity t = thread(notice);
        ListView rows = t.findViewById(R.id.ll_content);
        assertEquals("See the new rules;http://127.0.0.1/rules", ((MessageChatEntity) rows.getAdapter().getItem(0)).getContent());

        EditText edit = t.findViewById(R.id.view_edit);
        edit.setText("On my way");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        MsgTestSupport.waitFor(() -> rows.getAdapter().getCount() == 2);
        MessageChatEntity reply = (MessageChatEntity) rows.getAdapter().getItem(1);
        assertTrue(reply.getMySelf());
        assertEquals("On my way", reply.getContent());
        JsonObject sent = MsgTestSupport.server.getReceived().get(MsgTestSupport.server.getReceived().size() - 1);
        assertEquals("On my way", sent.getAsJsonArray("msgs").get(0).getAsJsonObject().get("content").getAsString());
        assertEquals("desk-7", MsgDBManager.INSTANCE.queryByChatId("srv-9").get(0).getReplierid());

        rows.performItemClick(null, 0, 0);
        Intent web = shadowOf(t).getNextStartedActivity();
        assertEquals(CommonWebviewActivitys.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/rules", web.getStringExtra("url"));
        CommonWebviewActivitys page = Robolectric.buildActivity(CommonWebviewActivitys.class, web).setup().get();
        assertEquals(CommonWebviewActivitys.WIFI_ERROR_URL, // not on Wi-Fi
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        MessageInfoActivity help = thread(message(5, "help", 4000L));
        ((ListView) help.findViewById(R.id.ll_content)).performItemClick(null, 0, 0);
        assertNull(shadowOf(help).getNextStartedActivity());
    }

    @Test
    public void sosProviderSavesMessageThatShowsInTheList() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        String sos = "{\"msgType\":\"4\",\"msgs\":[{\"content\":\"Need help\",\"sponsorid\":\"dev-2\","
                + "\"lat\":22.54,\"lng\":113.95,\"location\":\"Gate 3\"}]}";
        assertTrue(SOSMessageAouterService.saveSOSMessage(sos));
        MessageDBEntity top = row(a, 0);
        assertEquals("Need help", top.getContent());
        assertEquals(4, top.getType());
        assertEquals("Gate 3", top.getLocation());
        assertEquals(0, top.getMsgState());
    }
}
