package com.fenrorex.customcamera.ui.widget.mycamera;

import android.graphics.Bitmap;

/** Gets the picture CameraView took. */
public interface IPictureCallback {

    void captureResult(Bitmap bitmap);
}
