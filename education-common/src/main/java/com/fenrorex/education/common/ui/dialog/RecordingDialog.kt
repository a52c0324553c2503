package com.fenrorex.education.common.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.fenrorex.education.common.R
import com.fenrorex.education.common.ui.widget.audiorecord.RecordAudioButton
import com.fenrorex.education.common.util.NetworkUtils

/**
 * Recording dialog: startRecord listens (speech recognition in language langId) until its button
 * is tapped (or the longest time); then the recognised text, the recording and its length in
 * seconds go to onSuccess, a failure to onError (ERROR_NETWORK without a network). Cancel drops it.
 */
class RecordingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    companion object {
        const val ERROR_NETWORK = 20001
    }

    interface OnRecordingStatusChangeListener {
        fun onStart()

        fun onStop()

        fun onCancel()
    }

    interface OnRecordingResultCallback {
        fun onSuccess(text: String, audioPath: String, duration: Int)

        fun onError(state: Int, errorMsg: String)
    }

    private val button: RecordAudioButton
    private var statusListener: OnRecordingStatusChangeListener? = null
    private var resultCallback: OnRecordingResultCallback? = null

    var langId: Int
        get() = button.langId
        set(value) {
            button.langId = value
        }

    init {
        setContentView(R.layout.common_dialog_recording)
        setCancelable(false)
        button = findViewById<RecordAudioButton>(R.id.common_record_button)!!
        button.setOnClickListener { button.stopRecord() }
        findViewById<View>(R.id.common_record_cancel)!!.setOnClickListener { button.cancelRecord() }
        button.setOnRecordChangeListener(object : RecordAudioButton.OnRecordListener {
            override fun onStart(v: View) {
                statusListener?.onStart()
            }

            override fun onStop(v: View) {
                dismiss()
                statusListener?.onStop()
            }

            override fun onCancel(v: View) {
                dismiss()
                statusListener?.onCancel()
            }

            override fun tooShort(v: View) {
                android.widget.Toast.makeText(context, R.string.common_record_too_short, android.widget.Toast.LENGTH_SHORT).show()
            }
        })
        button.textListener = object : RecordAudioButton.OnTextListener {
            override fun onText(text: String, audioPath: String, lengths: Int) {
                resultCallback?.onSuccess(text, audioPath, lengths)
            }

            override fun onError(result: Int) {
                resultCallback?.onError(result, "recognition failed: $result")
            }
        }
    }

    fun setMaxRecordTime(seconds: Int) = button.setMaxRecordTime(seconds)

    fun setRemainedTime(seconds: Int) = button.setRemainedTime(seconds)

    fun setMinRecordTime(millis: Long) = button.setMinRecordTime(millis)

    fun setStatusChangeListener(listener: OnRecordingStatusChangeListener?) {
        statusListener = listener
    }

    fun setOnRecordingResultCallback(callback: OnRecordingResultCallback?) {
        resultCallback = callback
    }

    fun startRecord() {
        if (!NetworkUtils.hasNetwork(context)) {
            dismiss()
            resultCallback?.onError(ERROR_NETWORK, "no network")
            return
        }
        button.startAudio()
    }

    fun destroy() {
        button.destroy()
        if (isShowing) dismiss()
    }
}
