package com.fenrorex.education.common.model

import android.content.Context
import com.fenrorex.education.common.entity.ocr.OCRResult
import com.fenrorex.education.common.listener.IOCRRecognitionCallback
import com.fenrorex.model.ai.ocr.OcrModel
import com.fenrorex.universal.utils.ConfigUtils

/**
 * Text recognition of a picture through the OCR engine, then translation of the text from srcLang
 * to dstLang (the same language keeps it); the result goes to the callback of setCallback.
 */
class OCRRecognitionModel(context: Context) {

    private val mContext: Context = context.applicationContext ?: context
    private var mCallback: IOCRRecognitionCallback? = null
    private var mEngine: OcrModel? = OcrModel()
    private var mTranslate: TranslateModel? = TranslateModel(mContext)
    private val mSourceText = java.util.concurrent.ConcurrentHashMap<Int, String>()
    private val mTranslateCallback = object : com.fenrorex.education.common.listener.ITranslateLangCallback {
        override fun onTranslateError(errorCode: Int, session: Int) {
            mCallback?.onResult(OCRResult(session, mSourceText.remove(session) ?: "", ""))
        }

        override fun onTranslateResult(session: Int, result: String) {
            mCallback?.onResult(OCRResult(session, mSourceText.remove(session) ?: "", result))
        }
    }

    fun setCallback(callback: IOCRRecognitionCallback?) {
        mCallback = callback
    }

    fun startRecognizer(session: Int, path: String?, srcLang: Int, dstLang: Int) {
        val engine = mEngine ?: return
        engine.start(session, path, object : OcrModel.ICallback {
            override fun onResult(session: Int, text: String) {
                val translate = mTranslate
                if (srcLang == dstLang || text.isEmpty() || translate == null) {
                    mCallback?.onResult(OCRResult(session, text, text))
                    return
                }
                mSourceText[session] = text
                translate.setCallback(mTranslateCallback)
                translate.translate(session, ConfigUtils.getLanguage(mContext, srcLang), ConfigUtils.getLanguage(mContext, dstLang), text)
            }

            override fun onError(session: Int, errorCode: Int) {
                mCallback?.onError(errorCode)
            }
        })
    }

    fun onDestroy() {
        mEngine?.stop()
        mEngine = null
        mTranslate?.onDestroy()
        mTranslate = null
        mCallback = null
    }
}
