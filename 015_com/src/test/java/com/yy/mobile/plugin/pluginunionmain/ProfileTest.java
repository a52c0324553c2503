package com.yy.mobile.plugin.pluginunionmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.configcenter.ConfigCenter;
import com.teldafen.mobile.magnet.southpole.Magnet;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BarrageSwicth;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.common.ReportManager;
import com.yy.mobile.ui.feedback.FeedBackActivity;
import com.yy.mobile.ui.profile.uicore.IPhotoComponent;
import com.yy.mobile.ui.widget.dialog.ReportPopupDialog;
import com.yymobile.core.ICoreManagerBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Photo component, feedback upload, report dialog, config-center registration. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Test
    public void photoComponentOpensPickerForResult() throws Exception {
        Host.start(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ICoreManagerBase.getCore(IPhotoComponent.class).takePhoto(activity, 7, 1, 3);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        Intent pick = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
    }

    @Test
    public void feedbackSubmitGoesToLogUpload() throws Exception {
        Host.start(RuntimeEnvironment.getApplication());
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        assertFalse(activity.isSetTimeValid(activity.getYear() + 1, 0, 1, 0, 0));
        ((EditText) activity.findViewById(R.id.feedback_content)).setText("直播卡顿");
        ((EditText) activity.findViewById(R.id.feedback_contact)).setText("13800000000");
        activity.findViewById(R.id.feedback_submit).performClick();
        File[] files = new File(BasicConfig.getInstance().getRootDir(), "feedback").listFiles();
        assertEquals(1, files.length);
        String json = new String(Files.readAllBytes(files[0].toPath()), "UTF-8");
        assertTrue(json, json.contains("直播卡顿") && json.contains("13800000000") && json.contains("yymand"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reportAsksGuestToLoginAndShowsMenuToUser() throws Exception {
        Host.start(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Magnet.logout();
        ReportManager.showReportDialog(activity, 1, 2, 3, "spam", "", "", null, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginUtil.ACTION_LOGIN, shadowOf(activity).getNextStartedActivity().getAction());

        Magnet.login("anchor", "anchor123", null).blockingGet();
        try {
            ReportManager.showReportDialog(activity, 1, 2, 3, "spam", "", "", null, null, null);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowDialog.getLatestDialog() instanceof ReportPopupDialog);
        } finally {
            Magnet.logout();
        }
    }

    @Test
    public void configCenterLoadsPluginEntries() throws Exception {
        Host.start(RuntimeEnvironment.getApplication());
        ConfigCenter.onConfig("barrage_switch", "{\"open\":true}");
        assertTrue(ConfigCenter.get(BarrageSwicth.class).open);
    }
}
