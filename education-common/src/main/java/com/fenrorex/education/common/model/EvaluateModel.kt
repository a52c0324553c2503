package com.fenrorex.education.common.model

import android.content.Context
import com.fenrorex.education.common.entity.evaluation.EvaluateEntity
import com.fenrorex.education.common.entity.evaluation.EvaluateRequest
import com.fenrorex.education.common.listener.IEvaluateCallback
import com.fenrorex.model.ai.evaluation.EvaluationModel

/** Read-aloud scoring through the scoring engine; the score goes to the callback of setCallback. */
class EvaluateModel(context: Context) {

    companion object {
        /** Error for a request without text or recording. */
        const val ERROR_REQUEST = -1
    }

    private var mCallback: IEvaluateCallback? = null
    private var mEngine: EvaluationModel? = EvaluationModel()

    fun setCallback(callback: IEvaluateCallback?) {
        mCallback = callback
    }

    fun startEvaluate(request: EvaluateRequest) {
        val engine = mEngine ?: return
        if (request.text.isNullOrEmpty() || request.audioPath.isNullOrEmpty()) {
            android.os.Handler(android.os.Looper.getMainLooper()).post { mCallback?.onError(ERROR_REQUEST, "no text or recording") }
            return
        }
        engine.start(0, request.text, request.audioPath, object : EvaluationModel.ICallback {
            override fun onResult(session: Int, totalScore: Float, heard: String) {
                mCallback?.onResult(EvaluateEntity().also { it.total_score = totalScore })
            }

            override fun onError(session: Int, errorCode: Int, message: String) {
                mCallback?.onError(errorCode, message)
            }
        })
    }

    fun onDestroy() {
        mEngine?.stop()
        mEngine = null
        mCallback = null
    }
}
