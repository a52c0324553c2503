package com.teldafen.mobile.yyanchor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.teldafen.mobile.magnet.southpole.Magnet;
import com.teldafen.mobile.yyanchor.login.ui.LoginActivity;
import com.teldafen.mobile.yyanchor.setting.about.AboutUsActivity;
import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterActivity;
import com.yymobile.core.HostCores;
import com.yymobile.core.UrlSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings with logout, About, and the account-and-security screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void login() throws Exception {
        Host.start();
        Magnet.login("anchor", "anchor123", null).blockingGet();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsOpenAboutAndLogOut() throws Exception {
        Activity settings = Host.open("/Personal/Settings");
        ((android.view.ViewGroup) settings.findViewById(R.id.title_bar).getParent()).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        Activity about = Host.started(settings);
        assertTrue(about instanceof AboutUsActivity);
        assertEquals("Version 5.0.1", text(about, R.id.tv_about_version));

        ((android.view.ViewGroup) settings.findViewById(R.id.title_bar).getParent()).getChildAt(3).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(Magnet.INSTANCE.isLogined());
        assertTrue(settings.isFinishing());
        assertTrue(Host.started(settings) instanceof LoginActivity);
    }

    @Test
    public void safeCenterRows() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/phone/bindstate", ex -> {
            boolean ok = ex.getRequestURI().getQuery().contains("uid=10001") && ex.getRequestURI().getQuery().contains("token=" + Magnet.INSTANCE.getWebToken());
            byte[] body = ("{\"result\":0,\"data\":{\"mobile_status\":" + (ok ? 0 : 1) + "}}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        UrlSettings.UDB_PHONE_BIND_STATE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/phone/bindstate";
        HostCores.VERIFY_STATUS.put(10001L, 0);
        try {
            SafeCenterActivity safe = Host.open("/setting/safeCenter");
            for (int i = 0; i < 50 && text(safe, R.id.tv_phone_num).isEmpty(); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("已绑定", text(safe, R.id.tv_phone_num));
            assertEquals("已认证", text(safe, R.id.tv_personal_auth));
            assertEquals("重置密码", text(safe, R.id.tv_fp_title));

            safe.findViewById(R.id.ll_violation_query).performClick();
            String violation = shadowOf(safe).getNextStartedActivity().getDataString();
            assertTrue(violation, violation.contains("/index?uid=10001&ticket=" + Magnet.INSTANCE.getWebToken()));
            safe.findViewById(R.id.ll_find_pwd).performClick();
            String pwd = shadowOf(safe).getNextStartedActivity().getDataString();
            assertTrue(pwd, pwd.startsWith("https://account.example/p/pwd/chg/m/indexv2.do?") && pwd.contains("&yyuid=10001"));
            safe.findViewById(R.id.ll_phone_num).performClick();
            Intent bind = shadowOf(safe).getNextStartedActivity();
            assertEquals("com.yy.mobile.action.BIND_PHONE", bind.getAction());
        } finally {
            server.stop(0);
        }
    }
}
