/*
 * Presenter contract for image clipping: it takes the ClipImageView, the clip settings and an
 * input path, and returns the clipped bitmap.
 */
package com.yy.mobile.ui.mobilelive.clipimage;

import android.graphics.Bitmap;

public interface IClipImagePresenter {
    void setClipImageView(ClipImageView clipImageView);

    Bitmap getClipBitmap();

    void initClipParaInfo(ClipParaInfo clipParaInfo);

    void setClipImageViewBitmapPath(String inputPath);
}
