/*
 * Reports the outcome of a capture: a file path on success or an integer error code.
 */
package com.fenrorex.education.study.ui.widget.camera;

public interface IMyCameraViewCallback {

    void onTakePictureResult(String s);

    void onTakePictureError(int error);

}
