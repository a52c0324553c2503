package com.fenrorex.callcenterui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.protocol.IAccount;
import com.fenrorex.callcenter.gtcom.CallModel;
import com.fenrorex.callcentercommon.entity.analysisbody.CallInfoBody;
import com.fenrorex.callcentercommon.entity.analysisbody.Languages;
import com.fenrorex.callcentercommon.main.CallCenter;
import com.fenrorex.callcentercommon.push.BasePost;
import com.fenrorex.callcentercommon.push.CCPushModel;
import com.fenrorex.callcentercommon.util.PreferenceUtil;
import com.fenrorex.callcenterui.activity.CallAccount;
import com.fenrorex.callcenterui.activity.CallAccountDetail;
import com.fenrorex.callcenterui.activity.CallExplain;
import com.fenrorex.callcenterui.activity.CallLanguage;
import com.fenrorex.callcenterui.activity.CallPay;
import com.fenrorex.callcenterui.activity.call.CallActivity;
import com.fenrorex.callcenterui.activity.callpayqcode.CallPayQCode;
import com.fenrorex.chat.activity.chat.ConvSingleActivity;
import com.fenrorex.t3.chat.language.LanguageSelectActivity;
import com.fenrorex.universal.entity.http.BaseReply;
import com.fenrorex.universal.entity.push.Packet;
import com.fenrorex.universal.utils.WPSUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Languages, account and top-up, the call, the account provider, long keys. */
@RunWith(RobolectricTestRunner.class)
public class CallCenterTest {

    @BeforeClass
    public static void server() {
        Env.SERVER.getBaseUrl();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void languagesComeFromTheServerAreCachedMappedAndReturned() throws Exception {
        Env.login(0);
        CallLanguage a = Robolectric.buildActivity(CallLanguage.class).setup().get();
        Env.waitFor(() -> a.mQuickAdapter.getItemCount() == 6
                && !"".equals(PreferenceUtil.get(a, "languages", "")));
        String cached = (String) PreferenceUtil.get(a, "languages", "");
        // Mapped onto the local table: English takes English(US)'s entry, Japanese its own.
        assertTrue(cached, cached.contains("\"name\":\"English\"") && cached.contains("日本語"));
        StartTest.clickRow(a.findViewById(R.id.call_language_rv), 1);
        Languages picked = (Languages) shadowOf(a).getResultIntent().getSerializableExtra("language");
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("ja", picked.getTag());
        assertEquals(3, picked.getId());
        assertEquals(1, picked.getIndex());
    }

    @Test
    public void balanceBillsAmountsAndPaidQrTopUp() throws Exception {
        String user = Env.login(20);
        CallAccount account = Robolectric.buildActivity(CallAccount.class).setup().get();
        Env.waitFor(() -> text(account, R.id.call_account_bt_up_tv_money).endsWith("20.00"));
        account.findViewById(R.id.title_tv_right).performClick();
        assertEquals(CallAccountDetail.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());

        CallAccountDetail detail = Robolectric.buildActivity(CallAccountDetail.class).setup().get();
        Env.waitFor(() -> detail.mQuickAdapter.getItemCount() == 1);
        assertTrue(text(detail, R.id.call_account_detail_money).endsWith("20.00"));

        CallPay pay = Robolectric.buildActivity(CallPay.class).setup().get();
        StartTest.clickRow(pay.findViewById(R.id.call_pay_rv), 2);
        Intent qr = shadowOf(pay).getNextStartedActivity();
        assertEquals("50", qr.getStringExtra("money"));

        ActivityController<CallPayQCode> c = Robolectric.buildActivity(CallPayQCode.class, qr).setup();
        CallPayQCode code = c.get();
        Env.waitFor(() -> code.findViewById(R.id.call_pay_qcode_pb_qcode).getVisibility() == View.GONE);
        Thread.sleep(2500);
        Env.waitFor(() -> true);
        // Unpaid: the code stays up while the state is polled.
        assertEquals(View.VISIBLE, code.findViewById(R.id.call_pay_qcode_pb_code_rl).getVisibility());
        Env.SERVER.markPaid(Env.SERVER.lastOrder());
        Env.waitFor(() -> code.getString(R.string.payment_success).equals(text(code, R.id.call_pay_qcode_pb_tv_state)));
        c.destroy();
        assertEquals("70.00", Env.SERVER.balance(user));
    }

    @Test
    public void callDialsCountsTopsUpHangsUpAndSendsTheRating() throws Exception {
        String user = Env.login(20);
        CallCenter core = CallCenter.getCr();
        core.setMonoId(user);
        AtomicReference<CallInfoBody> granted = new AtomicReference<>();
        BasePost listener = new BasePost() {
            @Override
            public void onReceives(Packet packet) {
                if (packet.getQuery().endsWith("getcallparameter")) {
                    BaseReply<CallInfoBody> r = (BaseReply<CallInfoBody>) CCPushModel.parserBody(packet.getBody(),
                            new TypeToken<BaseReply<CallInfoBody>>() { }.getType());
                    granted.set(r.getBody());
                }
            }
        };
        core.setTid("en-3");
        core.getCallInfo();
        Env.waitFor(() -> granted.get() != null);
        core.callprepare(RuntimeEnvironment.getApplication(), granted.get(), "en");

        Intent intent = new Intent().putExtra("number", granted.get().getNumber());
        ActivityController<CallActivity> c = Robolectric.buildActivity(CallActivity.class, intent).setup();
        CallActivity a = c.get();
        AudioManager audio = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        assertTrue(CallModel.call);
        assertTrue(audio.isSpeakerphoneOn());
        // The translator answers; the answered state starts the clock and the server's countdown.
        Env.waitFor(() -> a.getString(R.string.lost_in_translation).equals(text(a, R.id.call_tv_state))
                && a.findViewById(R.id.call_ll_include_call_pay_up).getVisibility() == View.VISIBLE);
        Env.waitFor(() -> text(a, R.id.call_tv_remtime).startsWith("00:18:"));
        assertTrue(text(a, R.id.call_tv_time).startsWith("00:00:"));

        String before = Env.SERVER.lastOrder();
        StartTest.clickRow(a.findViewById(R.id.call_pay_up_rv), 0);
        Env.waitFor(() -> !before.equals(Env.SERVER.lastOrder()));
        Env.SERVER.markPaid(Env.SERVER.lastOrder());
        Env.waitFor(() -> a.findViewById(R.id.call_ll_include_call_pay_up).getVisibility() == View.GONE);

        a.findViewById(R.id.call_bt_hang_up).performClick();
        assertFalse(CallModel.call);
        Env.waitFor(() -> text(a, R.id.call_tv_xf_amount).endsWith("1.00"));
        assertEquals("29.00", Env.SERVER.balance(user));

        RecyclerView rv = a.findViewById(R.id.call_evaluation_rv);
        StartTest.clickRow(rv, 0);
        ((RatingBar) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rb_star)).setRating(3);
        a.findViewById(R.id.call_bt_submit_evaluate).performClick();
        Env.waitFor(a::isFinishing);
        List<JsonObject> ratings = Env.SERVER.getRatings();
        assertEquals(1, ratings.size());
        assertEquals(3, ratings.get(0).getAsJsonArray("items").get(0).getAsJsonObject().get("grade").getAsInt());
        c.destroy();
        assertFalse(audio.isSpeakerphoneOn());
        listener.hashCode();
    }

    @Test
    public void accountProviderHandsTheBalanceToAnotherModule() throws Exception {
        Env.login(12);
        IAccount account = (IAccount) ARouter.getInstance().build("/callcenter/account").navigation();
        AtomicReference<Object> balance = new AtomicReference<>();
        account.getBalance(new Handler(Looper.getMainLooper(), msg -> {
            balance.set(msg.obj);
            return true;
        }));
        Env.waitFor(() -> balance.get() != null);
        assertEquals("12.00", balance.get());
    }

    @Test
    public void longKeysJumpToDialogueIntercomAndStartWps() throws Exception {
        Env.login(0);
        ARouter.openLog();
        CallExplain a = Robolectric.buildActivity(CallExplain.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        for (int[] k : new int[][]{{141, 11}, {142, 20}}) {
            a.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, k[0], k[1]));
            ShadowDialog.getLatestDialog().findViewById(com.fenrorex.moui.common.R.id.tv_delete_ok).performClick();
        }
        // The dialogue screen is 006's; no part of the tree serves the intercom, so its jump is lost at the router.
        Intent dialogue = shadowOf(app).getNextStartedActivity();
        assertEquals(ConvSingleActivity.class.getName(), dialogue.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("ARouter").stream().anyMatch(l -> "No route for /intercom/main".equals(l.msg)));
        // 006's screen opens in this program (declared, built with 006's layout), and so does 029's picker it opens.
        assertNotNull(app.getPackageManager().resolveActivity(dialogue, 0));
        // The program asks for what the screen needs to record speech and save the conversation.
        assertTrue(Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        ConvSingleActivity screen = Robolectric.buildActivity(ConvSingleActivity.class, dialogue).setup().get();
        assertEquals("English", ((TextView) screen.findViewById(com.fenrorex.chat.R.id.tv_language_B)).getText().toString());
        screen.findViewById(com.fenrorex.chat.R.id.rt_language_A).performClick();
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertNotNull(app.getPackageManager().resolveActivity(picker, 0));
        Robolectric.buildActivity(LanguageSelectActivity.class, picker).setup();
        a.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, 139, 20));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(WPSUtils.ACTION_START_WPS, sent.get(sent.size() - 1).getAction());
    }
}
