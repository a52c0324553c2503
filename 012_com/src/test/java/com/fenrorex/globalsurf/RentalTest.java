package com.fenrorex.globalsurf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fenrorex.globalsurf.activity.CountDownActivity;
import com.fenrorex.globalsurf.activity.DeviceDeblockActivity;
import com.fenrorex.globalsurf.activity.DevicesActivateActivity;
import com.fenrorex.globalsurf.activity.DevicesDimensionCodeActivity;
import com.fenrorex.globalsurf.activity.SelectAppLanguageActivity;
import com.fenrorex.globalsurf.activity.SelectComboActivity;
import com.fenrorex.globalsurf.util.ActivateSuccessInfo;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Rental activation by QR (then countdown, language, unlock) and the device's serial QR. */
@RunWith(RobolectricTestRunner.class)
public class RentalTest {

    @Before
    public void setUp() throws Exception {
        Env.reset(2);
    }

    /** Waits for the QR code in the view and reads it back. */
    private static String readQr(ImageView view) throws Exception {
        Env.waitFor(() -> view.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    private static String next(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void leaseQrActivatesThenCountdownLanguageAndUnlock() throws Exception {
        ActivityController<DevicesActivateActivity> controller = Robolectric.buildActivity(DevicesActivateActivity.class).setup();
        DevicesActivateActivity activate = controller.get();
        String code = JSON.parseObject(readQr(activate.findViewById(R.id.iv_dimension_code))).getString("leaseCode");
        Env.waitFor(() -> "Service phone: 400-000-0000".equals(((TextView) activate.findViewById(R.id.tv_service_phone)).getText().toString()));

        Env.SERVER.scanLeaseCode(code, "CH-7");
        Env.waitFor(activate::isFinishing);
        assertEquals("CH-7", ActivateSuccessInfo.getChannelId(activate));
        assertEquals(CountDownActivity.class.getName(), next(activate));
        controller.destroy();

        CountDownActivity countDown = Robolectric.buildActivity(CountDownActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(SelectAppLanguageActivity.class.getName(), next(countDown));

        SelectAppLanguageActivity language = Robolectric.buildActivity(SelectAppLanguageActivity.class).setup().get();
        language.findViewById(R.id.btn_app_language_zh).performClick();
        assertEquals(Locale.CHINA, Locale.getDefault());
        assertEquals(DeviceDeblockActivity.class.getName(), next(language));

        DeviceDeblockActivity unlock = Robolectric.buildActivity(DeviceDeblockActivity.class).setup().get();
        unlock.findViewById(R.id.btn_device_deblock).performClick();
        assertEquals(SelectComboActivity.class.getName(), next(unlock));
    }

    @Test
    public void deviceCodeActionShowsTheSerialAsQr() throws Exception {
        Intent intent = new Intent("com.fenrorex.moui.common.device.dimension_code");
        ResolveInfo target = Env.app().getPackageManager().resolveActivity(intent, 0);
        assertEquals(DevicesDimensionCodeActivity.class.getName(), target.activityInfo.name);
        DevicesDimensionCodeActivity screen = Robolectric.buildActivity(DevicesDimensionCodeActivity.class, intent).setup().get();
        assertEquals(Build.SERIAL, readQr(screen.findViewById(R.id.iv_dimension_code)));
        assertEquals("SN:" + Build.SERIAL, ((TextView) screen.findViewById(R.id.tv_device_serial)).getText().toString());
    }
}
