package com.teldafen.mobile.yyanchor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.teldafen.mobile.magnet.southpole.Magnet;
import com.teldafen.mobile.yyanchor.login.phonenum.MobilePhoneNumLoginActivity;
import com.teldafen.mobile.yyanchor.login.ui.LoginActivity;
import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** /Login/Main password login, its checks and the second-step verifications. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String MAIN = "com.yy.mobile.demo.MainActivity";
    private LoginActivity activity;

    @Before
    public void open() throws Exception {
        Host.start();
        Magnet.logout();
        activity = Host.open("/Login/Main");
    }

    private void login(String account, String password, boolean agree) {
        ((EditText) activity.findViewById(R.id.EdtAccount)).setText(account);
        ((EditText) activity.findViewById(R.id.EdtPassword)).setText(password);
        ((CheckBox) activity.findViewById(R.id.login_frag_privacy_cb)).setChecked(agree);
        activity.findViewById(R.id.btn_login).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private void assertLoggedIn(long uid) {
        assertEquals(uid, Magnet.INSTANCE.getUid());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MAIN, next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private View screen() {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void passwordLoginRecallsAccountAndChecksPrivacy() throws Exception {
        click(screen(), R.id.tv_login_by_phone_num);
        assertEquals(MobilePhoneNumLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(screen(), R.id.tv_findpwd);
        assertEquals(SafeCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        login("anchor", "anchor123", false);
        assertEquals("需勾选同意隐私政策才能继续登录操作，请点击勾选", ShadowToast.getTextOfLatestToast());
        assertFalse(Magnet.INSTANCE.isLogined());

        login("anchor", "wrong", true);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(Magnet.INSTANCE.isLogined());

        login("anchor", "anchor123", true);
        assertLoggedIn(10001);

        Magnet.logout();
        activity = Host.open("/Login/Main");
        EditText account = activity.findViewById(R.id.EdtAccount);
        EditText password = activity.findViewById(R.id.EdtPassword);
        assertEquals("anchor", account.getText().toString());
        assertFalse("anchor123".equals(password.getText().toString()));
        login(account.getText().toString(), password.getText().toString(), true);
        assertLoggedIn(10001);
    }

    @Test
    public void backTwiceExits() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();
        Intent exit = shadowOf(activity).getNextStartedActivity();
        assertEquals(MAIN, exit.getComponent().getClassName());
        assertTrue(exit.getBooleanExtra("exit", false));
    }

    @Test
    public void pictureCaptcha() {
        login("piccode", "anchor123", true);
        Dialog pic = ShadowDialog.getLatestDialog();
        type(pic.getWindow().getDecorView(), R.id.pic_login_input, "7k3q");
        click(pic.getWindow().getDecorView(), R.id.btn_ok);
        assertLoggedIn(10002);
    }

    @Test
    public void hardwareToken() {
        login("hwtoken", "anchor123", true);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(dialog, R.id.dynamic_token, "908172");
        click(dialog, R.id.btn_ok);
        assertLoggedIn(10006);
    }

    @Test
    public void smsCodeSentAndEntered() {
        login("smscode", "anchor123", true);
        click(screen(), R.id.sms_verification_req_token_btn);
        assertEquals("138****0001", Magnet.INSTANCE.getLastSentSms().getFirst());
        type(screen(), R.id.sms_auth_token_edit_text, Magnet.INSTANCE.getLastSentSms().getSecond());
        click(screen(), R.id.sms_auth_token_confirm_btn);
        assertLoggedIn(10003);
    }

    @Test
    public void upwardSmsLogsInOnceArrived() {
        login("smsup", "anchor123", true);
        assertEquals(Magnet.SMS_GATEWAY, ((TextView) activity.findViewById(R.id.sms_send_to_text)).getText().toString());
        click(screen(), R.id.sms_send_token_btn);
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).getNextStartedActivity().getAction());
        click(screen(), R.id.sms_send_token_confirm);
        assertEquals("您的短信还没到达，请稍候重试", ShadowToast.getTextOfLatestToast());
        Magnet.receiveUpSms(((TextView) activity.findViewById(R.id.sms_send_content_text)).getText().toString());
        click(screen(), R.id.sms_send_token_confirm);
        assertLoggedIn(10004);
    }

    @Test
    public void mobileTokenOffersHardwareToken() {
        login("mobtoken", "anchor123", true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mobile_phone_auth_go_to_hw_token).getVisibility());
        type(screen(), R.id.mobile_phone_auth_token_edit_text, "650211");
        click(screen(), R.id.mobile_phone_auth_token_confirm_btn);
        assertLoggedIn(10005);
    }

    @Test
    public void webSlideOpensServerPage() {
        login("slide", "anchor123", true);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Magnet.SLIDE_URL + "?uid=10007", web.getDataString());
    }
}
