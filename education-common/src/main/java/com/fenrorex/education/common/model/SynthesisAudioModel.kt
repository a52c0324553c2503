package com.fenrorex.education.common.model

import android.content.Context
import com.fenrorex.education.common.listener.ISynthesisAudioCallback
import com.fenrorex.model.ai.synthesis.ICallback
import com.fenrorex.model.ai.synthesis.SynthesisModel
import com.fenrorex.model.ai.synthesis.SynthesisReply

/**
 * Speech synthesis through the synthesis engine: the audio of text in language audioLanguage is
 * written at savePath (the engine may change the extension to its format); the file goes to the
 * callback of setCallback with its type (1 MP3, 2 PCM).
 */
class SynthesisAudioModel(context: Context) {

    private val mContext: Context = context.applicationContext ?: context
    private var mCallback: ISynthesisAudioCallback? = null
    private var mEngine: SynthesisModel? = null
    private var destroyed = false

    fun setCallback(callback: ISynthesisAudioCallback?) {
        mCallback = callback
    }

    fun start(session: Int, text: String?, audioLanguage: Int, savePath: String?, isAutoPlay: Boolean) {
        if (destroyed) return
        val engine = AiEngines.synthesizer(mContext).session(session).langId(audioLanguage)
            .text(text).audioPath(savePath).callback(object : ICallback {
                override fun onAudio(reply: SynthesisReply) {
                    if (!destroyed) mCallback?.onSynthesisResult(reply.session, reply.audioType, reply.audioPath)
                }

                override fun onError(errorCode: Int, session: Int) {
                    if (!destroyed) mCallback?.onSynthesisError(errorCode, session)
                }

                override fun onStarted(session: Int) {}

                override fun onFinished(session: Int) {}
            }).build()
        mEngine?.stop()
        mEngine = engine
        engine.start()
    }

    fun onDestroy() {
        destroyed = true
        mCallback = null
        mEngine?.stop()
        mEngine = null
    }
}
