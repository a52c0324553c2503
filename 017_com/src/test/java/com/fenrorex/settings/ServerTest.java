package com.fenrorex.settings;

import android.app.Dialog;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.arouterservice.setting.ResetWifiApArouterService;
import com.fenrorex.bridge.arouterservice.setting.UpdateArouterService;
import com.fenrorex.bridge.protocol.ILanguageApi;
import com.fenrorex.settings.activity.CustomFeedActivity;
import com.fenrorex.settings.activity.HelpFeedActivity;
import com.fenrorex.settings.activity.HtmlActivity;
import com.fenrorex.settings.activity.MainSettingsActivity;
import com.fenrorex.settings.activity.UserFeedActivity;
import com.fenrorex.settings.activity.upgrade.MainSettingsFWActivity;
import com.fenrorex.settings.utils.PreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs against the backend stand-in: 10 (help page, feedback), 8 (update), 12 (long keys, SOS);
 * and 11 (the providers other parts call).
 */
public class ServerTest extends SettingsTest {

    private JsonObject lastTo(String path) throws InterruptedException {
        waitFor(() -> server.getReceived().stream().anyMatch(r -> path.equals(r.get("path").getAsString())));
        JsonObject last = null;
        for (JsonObject r : server.getReceived()) if (path.equals(r.get("path").getAsString())) last = r.getAsJsonObject("params");
        return last;
    }

    @Test
    public void helpPageAndFeedbackForms() throws Exception {
        HelpFeedActivity help = start(HelpFeedActivity.class, null);
        help.findViewById(R.id.tv_help).performClick();
        HtmlActivity page = start(HtmlActivity.class, next(help));
        WebView web = page.findViewById(R.id.webview);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(server.getBaseUrl() + "/help/page?loc=12", shadowOf(web).getLastLoadedUrl());

        help.findViewById(R.id.tv_feed).performClick();
        CustomFeedActivity feed = start(CustomFeedActivity.class, next(help));
        Spinner kinds = feed.findViewById(R.id.spinner);
        waitFor(() -> kinds.getCount() == 3);
        kinds.setSelection(1);
        ((EditText) feed.findViewById(R.id.edit_content)).setText("The screen flickers");
        feed.findViewById(R.id.btn_commit).performClick();
        JsonObject sent = lastTo(stubs.servers.settings.SettingsServer.MESSAGE).getAsJsonArray("msgs").get(0).getAsJsonObject();
        assertEquals("2", sent.get("tid").getAsString()); // the chosen category
        assertEquals("The screen flickers", sent.get("content").getAsString());
        waitFor(feed::isFinishing);
        assertEquals(feed.getString(R.string.setting_module_user_feed_success), newestStored().getContent()); // 016's SOS store
        assertEquals(3, newestStored().getType()); // a feedback receipt, answered by the desk
        assertEquals("desk-1", newestStored().getReplierid());

        UserFeedActivity form = start(UserFeedActivity.class, null);
        ((EditText) form.findViewById(R.id.et_feed_content)).setText("Please add a louder ring tone");
        form.findViewById(R.id.btn_feed_confirm).performClick();
        assertEquals("Please add a louder ring tone", lastTo(stubs.servers.settings.SettingsServer.FEEDBACK).get("content").getAsString());
        waitFor(form::isFinishing);
        assertTrue(form.isFinishing());
    }

    @Test
    public void updateIsCheckedDownloadedAndInstalled() throws Exception {
        server.publish("9.9.9", new byte[20000]);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 90000, 90000);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_MOBILE, 0, true, android.net.NetworkInfo.State.CONNECTED));
        MainSettingsFWActivity fw = start(MainSettingsFWActivity.class, null);
        TextView button = fw.findViewById(R.id.upgrade_ok);
        waitFor(() -> "Update".contentEquals(button.getText()));
        assertEquals("9.9.9", ((TextView) fw.findViewById(R.id.tv_fw_value)).getText().toString());
        button.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_ok).performClick();
        waitFor(() -> "Install now".contentEquals(button.getText()));
        assertTrue(UpdateArouterService.isUpdateAble(app)); // provider /setting/updateable
        assertEquals(android.os.Build.SERIAL, lastTo(stubs.servers.settings.SettingsServer.REPORT).get("serialNumber").getAsString()); // device-info report
        button.performClick();
        Intent install = next(fw);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("9.9.9.apk"));
        assertEquals("content", install.getData().getScheme()); // the installer reads it through the granted URI
        try (android.database.Cursor file = app.getContentResolver().query(install.getData(), null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(20000, file.getLong(file.getColumnIndex(android.provider.OpenableColumns.SIZE)));
        }
    }

    private static void hold(MainSettingsActivity home, int keyCode) {
        home.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, keyCode, 20));
        home.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, keyCode, 0));
    }

    /** The dialogue screen (006) is not on this class path (006's tests open it from here); no part serves the intercom. */
    @Test
    public void longKeysOpenDialogueIntercomAndSendSos() throws Exception {
        MainSettingsActivity home = start(MainSettingsActivity.class, null);
        hold(home, 141); // A key
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_ok).performClick();
        assertTrue(lostRoute("/dialogue/main"));
        hold(home, 142); // intercom key
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_ok).performClick();
        assertTrue(lostRoute("/intercom/main"));

        hold(home, 139); // SOS
        Dialog sos = ShadowDialog.getLatestDialog();
        sos.findViewById(R.id.tv_delete_ok).performClick();
        JsonObject msg = lastTo(stubs.servers.settings.SettingsServer.MESSAGE);
        assertEquals("4", msg.get("msgType").getAsString());
        JsonObject first = msg.getAsJsonArray("msgs").get(0).getAsJsonObject();
        assertEquals(android.os.Build.SERIAL, first.get("serialNumber").getAsString());
        assertEquals(22.543472, first.get("lat").getAsDouble(), 1e-6);
        waitFor(() -> newestStored() != null);
        assertEquals("desk-1", newestStored().getReplierid()); // 016's SOS store
        assertEquals(4, newestStored().getType());
    }

    @Test
    public void providersAnswerOtherParts() {
        PreferencesUtils prefs = PreferencesUtils.getInstances(app);
        prefs.setAPSSID("MyAp");
        prefs.setAPType(2);
        ResetWifiApArouterService.resetWifiAp(app);
        assertEquals(-1, prefs.getAPType());
        assertEquals("", prefs.getAPSSID());
        prefs.setLocalLanguage(app.getString(R.string.set_en));
        ((ILanguageApi) ARouter.getInstance().build("/setting/language").navigation()).setLocalSystemLanguage(app);
        assertEquals(app.getString(R.string.set_en), prefs.getLocalLanguage());
    }
}
