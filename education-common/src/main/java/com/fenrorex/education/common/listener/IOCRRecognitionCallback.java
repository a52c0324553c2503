package com.fenrorex.education.common.listener;

import com.fenrorex.education.common.entity.ocr.OCRResult;

/** Answer of OCRRecognitionModel. */
public interface IOCRRecognitionCallback {

    void onResult(OCRResult result);

    void onError(int errorCode);
}
