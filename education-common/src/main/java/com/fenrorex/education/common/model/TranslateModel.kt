package com.fenrorex.education.common.model

import android.content.Context
import com.fenrorex.education.common.listener.ITranslateLangCallback
import com.fenrorex.model.ai.translate.ICallback
import com.fenrorex.model.ai.translate.TranslateReply
import com.fenrorex.universal.entity.language.Language
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import com.fenrorex.model.ai.translate.TranslateModel as Engine

/**
 * Text translation through the translation engine, in two forms: translate(session, src, dst, text)
 * answers the callback of setCallback (the last one set); translate(..., prefix) waits for the
 * answer (call it off the main thread) and returns prefix + translation, or null on failure.
 */
class TranslateModel(context: Context) {

    companion object {
        private const val WAIT_SECONDS = 15L
    }

    private val mContext: Context = context.applicationContext ?: context
    private var mCallback: ITranslateLangCallback? = null
    private var destroyed = false

    fun setCallback(callback: ITranslateLangCallback?) {
        mCallback = callback
    }

    fun translate(session: Int, src: Language?, dst: Language?, text: String?) {
        if (destroyed) return
        AiEngines.translator(mContext).session(session).srcLangId(src?.id ?: 0).dstLangId(dst?.id ?: 0)
            .text(text).callback(object : ICallback {
                override fun onResult(reply: TranslateReply) {
                    if (!destroyed) mCallback?.onTranslateResult(reply.session, reply.resultText)
                }

                override fun onError(errorCode: Int, session: Int) {
                    if (!destroyed) mCallback?.onTranslateError(errorCode, session)
                }
            }).build().start()
    }

    fun translate(session: Int, src: Language?, dst: Language?, text: String?, prefix: String?): String? {
        if (destroyed) return null
        val latch = CountDownLatch(1)
        var result: String? = null
        AiEngines.translator(mContext).session(session).srcLangId(src?.id ?: 0).dstLangId(dst?.id ?: 0)
            .text(text).callback(object : ICallback {
                override fun onResult(reply: TranslateReply) {
                    result = reply.resultText
                    latch.countDown()
                }

                override fun onError(errorCode: Int, session: Int) {
                    latch.countDown()
                }
            }).build().start()
        if (!latch.await(WAIT_SECONDS, TimeUnit.SECONDS)) return null
        return result?.let { (prefix ?: "") + it }
    }

    fun onDestroy() {
        destroyed = true
        mCallback = null
    }
}
