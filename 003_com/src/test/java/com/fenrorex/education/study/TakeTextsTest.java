package com.fenrorex.education.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrorex.education.common.util.FileUtils;
import com.fenrorex.education.study.ui.activity.MyPreViewActivity;
import com.fenrorex.education.study.ui.activity.StudyAnalysisActivity;
import com.fenrorex.education.study.ui.activity.TakeTextsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/** Photos (flash, strip, edit/delete) -> crop -> OCR -> the text normalised and split. */
@RunWith(RobolectricTestRunner.class)
public class TakeTextsTest {

    /** A page photo of the screen's crop size whose text the OCR reads (32 x 24 cells, 1 bit each). */
    private static void photo(String path, String text) throws Exception {
        DisplayMetrics dm = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        int h = dm.heightPixels - Math.round(100 * dm.density);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        for (int cell = 0; cell < bytes.length * 8; cell++) {
            if ((bytes[cell / 8] >> (7 - cell % 8) & 1) == 0) continue;
            int x0 = (cell % 32) * w / 32, y0 = (cell / 32) * h / 24;
            for (int y = y0; y < (cell / 32 + 1) * h / 24; y++)
                for (int x = x0; x < (cell % 32 + 1) * w / 32; x++) bitmap.setPixel(x, y, Color.BLACK);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void photoIsCroppedReadAndSplitIntoSentences() throws Exception {
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        shadowOf(parameters).setSupportedFlashModes("on", "off", "auto");
        camera.setParameters(parameters);
        camera.release();
        new File(FileUtils.PATH_ALBUM).mkdirs();
        photo(FileUtils.PATH_ALBUM + "/IMG_1.jpg", "Hello,\nTom.\n1'm a biq dog.");
        photo(FileUtils.PATH_ALBUM + "/IMG_2.jpg", "spare");

        TakeTextsActivity take = Robolectric.buildActivity(TakeTextsActivity.class).setup().get();
        Waits.idle(300);
        RecyclerView strip = take.findViewById(R.id.recyclerView);
        assertEquals(2, strip.getAdapter().getItemCount());

        take.findViewById(R.id.iv_flash).performClick();
        PopupWindow flash = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Waits.idle(300);
        flash.getContentView().findViewById(R.id.ll_open).performClick();
        assertEquals(R.mipmap.study_ic_flash_open, shadowOf(((ImageView) take.findViewById(R.id.iv_flash)).getDrawable()).getCreatedFromResId());
        Camera opened = Camera.open();
        assertEquals("on", opened.getParameters().getFlashMode());
        opened.release();

        take.findViewById(R.id.tv_edit).performClick();
        Waits.idle(100);
        assertEquals(View.VISIBLE, row(strip, 1, R.id.iv_delete).getVisibility());
        row(strip, 1, R.id.iv_delete).performClick();
        assertFalse(new File(FileUtils.PATH_ALBUM + "/IMG_2.jpg").exists());
        assertEquals(1, strip.getAdapter().getItemCount());

        Waits.idle(600);
        row(strip, 0, R.id.iv_photo).performClick();
        Intent crop = shadowOf(take).getNextStartedActivityForResult().intent;
        MyPreViewActivity preview = Robolectric.buildActivity(MyPreViewActivity.class, crop).setup().get();
        Waits.idle(600);
        preview.findViewById(R.id.my_btn_sure).performClick();
        Waits.until(preview::isFinishing);
        Intent analysis = shadowOf(preview).getNextStartedActivity();
        assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), analysis);
        assertTrue(preview.isFinishing());

        StudyAnalysisActivity study = Robolectric.buildActivity(StudyAnalysisActivity.class, analysis).setup().get();
        Waits.idle(200);
        String shown = ((TextView) study.findViewById(R.id.tv_content)).getText().toString();
        assertEquals("Hello, Tom.\nI'm a big dog.", shown.trim());
    }
}
