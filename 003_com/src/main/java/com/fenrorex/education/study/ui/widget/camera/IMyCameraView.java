/*
 * Lifecycle and capture operations that a camera view exposes to its host screen.
 */
package com.fenrorex.education.study.ui.widget.camera;

public interface IMyCameraView {

    void onResume();

    void onPause();

    void onDestroy();

    void takePicture(String savePath);

    void rePreview();

    void setCallback(IMyCameraViewCallback callback);
}
