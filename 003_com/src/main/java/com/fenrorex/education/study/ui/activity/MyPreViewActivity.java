/*
 * Lets the user crop a photo taken from a file path, runs text recognition on the crop, and opens
 * StudyAnalysisActivity with the recognized text. The caller starts it for a result through
 * launch. initData checks the file, loadImage scales it into the crop view, and the buttons are
 * wired 500 ms after setup. On confirm, the crop is written to a temp file (or over the original
 * when no temp path exists) and that same file is passed to the model's recognizeImage. Failure
 * paths show a message and close; success sets RESULT_OK. onDestroy empties the temp directory and
 * releases the model and bitmap.
 */
package com.fenrorex.education.study.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.fenrorex.customcamera.ui.widget.cut.CustomCutImageView;
import com.fenrorex.education.common.entity.ocr.OCRResult;
import com.fenrorex.education.common.listener.IOCRRecognitionCallback;
import com.fenrorex.education.common.ui.BaseMvpActivity;
import com.fenrorex.education.common.ui.mvp.IPresenter;
import com.fenrorex.education.common.ui.mvp.IView;
import com.fenrorex.education.common.util.BitmapUtils;
import com.fenrorex.education.common.util.FileUtils;
import com.fenrorex.education.common.util.NetworkUtils;
import com.fenrorex.education.common.util.TimeUtils;
import com.fenrorex.education.common.util.UIUtils;
import com.fenrorex.education.study.R;
import com.fenrorex.education.study.ui.activity.model.TakeTextsModel;
import com.fenrorex.logger.Logger;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyPreViewActivity extends BaseMvpActivity<IPresenter> implements IView {

    private static final String PARAMS1 = "preview_path";

    /**
     * The context must be an Activity, because the cast fails otherwise; flag is used as the
     * request code the caller receives back.
     */
    public static void launch(Context context, String path, int flag) {
        Intent intent = new Intent(context, MyPreViewActivity.class);
        intent.putExtra(PARAMS1, path);
        ((Activity) context).startActivityForResult(intent, flag);
    }

    /**
     * 裁剪图片保存路径
     */
    private String result;

    /**
     * 拍照图片路径
     */
    private String path;

    private CustomCutImageView mIvCut;

    private TakeTextsModel mModel;

    private Bitmap bitmap;

    @Override
    public void setupActivityComponent() {
        mModel = new TakeTextsModel(this);
        mIvCut = findViewById(R.id.my_iv_cut);
        // The cancel and confirm buttons get no listeners until 500 ms after setup, so taps before
        // then do nothing.
        mIvCut.postDelayed(new Runnable() {
            @Override
            public void run() {
                setClickListener();
            }
        }, 500);
    }

    private void setClickListener() {

        findViewById(R.id.my_btn_cancel).setOnClickListener(v -> {
            // Returns early when TimeUtils.dblClick(1000) flags a repeated tap.
            if (TimeUtils.INSTANCE.dblClick(1000)) {
                return;
            }
            killMyself();
        });

        findViewById(R.id.my_btn_sure).setOnClickListener(v -> {
            if (TimeUtils.INSTANCE.dblClick(1000)) {
                return;
            }
            Bitmap croppedImage = mIvCut.getCroppedImage();
            if (croppedImage != null) {
                // The crop is saved to the temp file, or to the photo path when the temp path is
                // empty, and recycled right after saving; recognition reads the saved file.
                boolean tag = BitmapUtils.bitmap2Path(croppedImage, TextUtils.isEmpty(result) ? path : result);
                croppedImage.recycle();
                croppedImage = null;
                if (tag) {
                    recognizeImage();
                } else {
                    showMessage(R.string.study_text_picture_failed);
                    killMyself();
                }
            } else {
                showMessage(R.string.study_text_picture_failed);
                killMyself();
            }
        });
    }

    /**
     * 图片识别
     */
    private void recognizeImage() {
        // Without a network the recognition is not attempted and the screen closes.
        if (!NetworkUtils.hasNetwork(mContext)) {
            showMessage(R.string.network_not_to_force);
            killMyself();
            return;
        }
        if (mModel != null) {
            showLoading();
            // The file path must match the one written on confirm, so the same result-or-path
            // choice is repeated here.
            mModel.recognizeImage(0, TextUtils.isEmpty(result) ? path : result, 3, 3, new IOCRRecognitionCallback() {
                @Override
                public void onResult(@NotNull OCRResult ocrResult) {
                    hideLoading();
                    // An empty recognized text counts as a failure, just like onError.
                    if (TextUtils.isEmpty(ocrResult.getBoundlessSrcText())) {
                        showMessage(R.string.study_text_recognizer_failed);
                        killMyself();
                    } else {
                        // On success the analysis screen is opened with the text, then RESULT_OK
                        // is set before this screen closes.
                        StudyAnalysisActivity.launch(mContext, ocrResult.getBoundlessSrcText());
                        setResult(RESULT_OK);
                        killMyself();
                    }
                }

                @Override
                public void onError(int i) {
                    hideLoading();
                    showMessage(R.string.study_text_recognizer_failed);
                    killMyself();
                }
            });
        } else {
            showMessage(R.string.study_text_recognizer_failed);
            killMyself();
        }
    }

    @Override
    public int initContextView(@Nullable Bundle bundle) {
        return R.layout.study_activity_my_pre_view;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // A new temp file name under PATH_TEMP is made on each launch; that directory is cleared
        // in onDestroy.
        result = FileUtils.createFile(FileUtils.PATH_TEMP, FileUtils.getPhotoFileName());
        Intent intent = getIntent();
        if (intent != null) {
            path = intent.getStringExtra(PARAMS1);
        }
        if (TextUtils.isEmpty(path)) {
            showMessage(R.string.study_text_picture_failed);
            killMyself();
        } else {
            File file = new File(path);
            // A missing or zero-length file is treated as a failed photo, and the screen closes.
            if (file.exists() && file.length() != 0) {
                loadImage();
            } else {
                showMessage(R.string.study_text_picture_failed);
                killMyself();
            }
        }
    }

    /**
     * Scales the photo to fit inside the screen width and the screen height minus 100dp, keeping
     * its aspect ratio. Example: a 1080×2000 area and a 3000×4000 photo give sx 0.36 and sy 0.5,
     * so c is 0.36; the view becomes 1080×1440, with offsets px0 = 0 and py0 = 280.
     */
    private void loadImage() {
        bitmap = BitmapFactory.decodeFile(path);
        float viewWidth = UIUtils.INSTANCE.getScreenWidth(this);
        float viewHeight = UIUtils.INSTANCE.getScreenHeight(this) - UIUtils.INSTANCE.dp2px(this, 100);
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        Logger.i("=========viewWidth:" + viewWidth + " viewHeight：" + viewHeight + " bitmapWidth:" + bitmapWidth + "  bitmapHeight:" + bitmapHeight);
        float sx = viewWidth / bitmapWidth;
        float sy = viewHeight / bitmapHeight;
        float c = Math.min(sx, sy);
        // The crop view is resized to the scaled image so its crop frame matches the bitmap
        // bounds.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvCut.getLayoutParams();
        layoutParams.width = (int) (bitmapWidth * c);
        layoutParams.height = (int) (bitmapHeight * c);
        mIvCut.setLayoutParams(layoutParams);
        Matrix matrix = new Matrix();
        matrix.preScale(c, c);
        float px0 = (viewWidth - (bitmapWidth * c)) / 2;
        float py0 = (viewHeight - (bitmapHeight * c)) / 2;
        matrix.postTranslate(px0, py0);
        mIvCut.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, (int) bitmapWidth, (int) bitmapHeight, matrix, true));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the temp crops made by this screen, as part of releasing resources.
        FileUtils.deleteDir(FileUtils.PATH_TEMP, false);
        if (mModel != null) {
            mModel.onDestroy();
        }
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        System.gc();
    }
}
