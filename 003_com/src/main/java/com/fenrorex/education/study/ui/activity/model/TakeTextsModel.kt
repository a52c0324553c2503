/*
 * Wraps an OCR recognizer and a translation model, both built from the given context; recognition
 * requests go to the recognizer, and onDestroy releases both.
 */
package com.fenrorex.education.study.ui.activity.model

import android.content.Context

import com.fenrorex.education.common.listener.IOCRRecognitionCallback
import com.fenrorex.education.common.model.OCRRecognitionModel
import com.fenrorex.education.common.model.TranslateModel
import com.fenrorex.education.study.ui.activity.contract.TakeTextsContract

class TakeTextsModel(context: Context) : TakeTextsContract.Model {

    private var mOcrRecognizer: OCRRecognitionModel? = OCRRecognitionModel(context)
    private var mTranslate: TranslateModel? = TranslateModel(context)

    /**
     * Starts recognition first and attaches the callback second; results reach the caller only
     * through that callback.
     */
    override fun recognizeImage(session: Int, path: String, srcLang: Int, dstLang: Int, callback: IOCRRecognitionCallback) {
        mOcrRecognizer?.startRecognizer(session, path, srcLang, dstLang)
        mOcrRecognizer?.setCallback(callback)
    }

    /**
     * Afterwards both references are null, so a later recognizeImage call does nothing because of
     * the safe calls.
     */
    fun onDestroy() {
        mOcrRecognizer?.onDestroy()
        mOcrRecognizer = null
        mTranslate?.onDestroy()
        mTranslate = null
    }
}
