/*
 * Shows an image from a file path or an http URL, either as a plain preview or in a crop view, and
 * reports RESULT_OK to the caller on confirm. The caller passes the path, an optional output path
 * and the crop flag under PARAMS1 to PARAMS3. initData uses the views looked up in
 * setupActivityComponent. Cancel closes without setting a result.
 */
package com.fenrorex.education.study.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fenrorex.customcamera.ui.widget.cut.CustomCutImageView;
import com.fenrorex.education.common.ui.BaseMvpActivity;
import com.fenrorex.education.common.ui.mvp.IPresenter;
import com.fenrorex.education.common.ui.mvp.IView;
import com.fenrorex.education.common.util.BitmapUtils;
import com.fenrorex.education.study.R;

import org.jetbrains.annotations.Nullable;

public class TakePreviewActivity extends BaseMvpActivity<IPresenter> implements IView {

    /**
     * Public extra keys that callers use to build the launching Intent.
     */
    public static final String PARAMS1 = "preview_path";
    public static final String PARAMS2 = "preview_result";
    public static final String PARAMS3 = "preview_cut";

    private String path;
    private String result;
    private boolean isCut;
    private CustomCutImageView mIvCut;
    private ImageView mIvPreview;
    private Bitmap bitmap;

    @Override
    public int initContextView(@Nullable Bundle bundle) {
        return R.layout.study_activity_take_preview;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            path = intent.getStringExtra(PARAMS1);
            result = intent.getStringExtra(PARAMS2);
            isCut = intent.getBooleanExtra(PARAMS3, false);
            // In crop mode the crop view is shown and the preview hidden; otherwise only the
            // preview is loaded, and the crop view's visibility is left as the layout sets it.
            if (isCut) {
                mIvCut.setVisibility(View.VISIBLE);
                mIvPreview.setVisibility(View.GONE);
                loadImage(mIvCut);
            } else {
                loadImage(mIvPreview);
            }
        } else {
            killMyself();
        }
    }

    @Override
    public void setupActivityComponent() {
        mIvCut = findViewById(R.id.main_iv_cut);
        mIvPreview = findViewById(R.id.iv_preview);
        findViewById(R.id.main_btn_cancel).setOnClickListener(v -> killMyself());
        // Without cropping, confirming only returns RESULT_OK; the file at path is left untouched.
        findViewById(R.id.main_btn_sure).setOnClickListener(v -> {
            if (isCut) {
                Bitmap croppedImage = mIvCut.getCroppedImage();
                if (croppedImage != null) {
                    // The crop goes to result, or to path when no result path was given. If saving
                    // fails the screen stays open with a message.
                    boolean tag = BitmapUtils.bitmap2Path(croppedImage, TextUtils.isEmpty(result) ? path : result);
                    croppedImage.recycle();
                    croppedImage = null;
                    if (tag) {
                        setResult(RESULT_OK);
                        killMyself();
                    } else {
                        showMessage("剪切失败, 请重试!");
                    }
                } else {
                    showMessage("剪切失败, 请重试!");
                }
            } else {
                setResult(RESULT_OK);
                killMyself();
            }
        });
    }

    private void loadImage(ImageView imageView) {
        // Paths starting with "http" are loaded by Glide with the decoded resource cached on disk.
        // Other paths are decoded here and set as the view's background rather than its image.
        if (path.startsWith("http")) {
            Glide.with(this).load(path).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imageView);
        } else {
            bitmap = BitmapFactory.decodeFile(path);
            imageView.setBackground(new BitmapDrawable(getResources(), bitmap));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the bitmap decoded from a local file is held here; Glide-loaded images are not
        // recycled by this screen.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
