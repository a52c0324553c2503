package com.fenrorex.education.common.ui.widget.audiorecord

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.fenrorex.education.common.R
import com.fenrorex.model.ai.recognizer.ICallback
import com.fenrorex.model.ai.recognizer.RecognizerModel
import com.fenrorex.model.ai.recognizer.RecognizerReply

/**
 * Records the microphone through the speech recogniser (which keeps the audio in a file) between
 * startAudio and stopRecord (or the longest time, counted down on the button in its last
 * remained seconds). A recording shorter than the shortest time is dropped (tooShort); else the file
 * and its length in seconds go to the audio callback, the recognised text to the text listener.
 */
class RecordAudioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {

    interface OnAudioCallback {
        fun onError(result: Int)

        fun onResult(audioPath: String, lengths: Int)
    }

    interface OnRecordListener {
        fun onStart(v: View)

        fun onStop(v: View)

        fun onCancel(v: View)

        fun tooShort(v: View)
    }

    /** Gets the recognised text with the recording (used by RecordingDialog). */
    interface OnTextListener {
        fun onText(text: String, audioPath: String, lengths: Int)

        fun onError(result: Int)
    }

    /** Language the recogniser listens for (ConfigUtils ids; 3 = English). */
    var langId = 3
    private var mode = 0
    private var maxSeconds = 60
    private var remainedSeconds = 10
    private var minMillis = 1000L
    private var audioCallback: OnAudioCallback? = null
    private var recordListener: OnRecordListener? = null
    var textListener: OnTextListener? = null
    private var engine: RecognizerModel? = null
    private var startedAt = 0L
    private var audioPath: String? = null
    private val handler = Handler(Looper.getMainLooper())
    private val idleText: CharSequence? = text

    private val tick = object : Runnable {
        override fun run() {
            if (engine == null) return
            val left = maxSeconds - ((SystemClock.uptimeMillis() - startedAt) / 1000).toInt()
            if (left <= 0) {
                stopRecord()
                return
            }
            if (left <= remainedSeconds) text = context.getString(R.string.common_record_remained, left)
            handler.postDelayed(this, 1000)
        }
    }

    fun setMaxRecordTime(seconds: Int) {
        maxSeconds = seconds
    }

    fun setRemainedTime(seconds: Int) {
        remainedSeconds = seconds
    }

    fun setMinRecordTime(millis: Long) {
        minMillis = millis
    }

    fun setRecordAudioListener(mode: Int, callback: OnAudioCallback?) {
        this.mode = mode
        audioCallback = callback
    }

    fun setOnRecordChangeListener(listener: OnRecordListener?) {
        recordListener = listener
    }

    fun startAudio() {
        if (engine != null) return
        audioPath = null
        val model = com.fenrorex.education.common.model.AiEngines.recognizer(context).saveFile(true).recognizerMode(mode).langId(langId)
            .callback(object : ICallback {
                override fun onEncodeFile(path: String) {
                    audioPath = path
                }

                override fun onResult(reply: RecognizerReply) {
                    val path = audioPath
                    if (path == null) fail(RecognizerModel.ERROR_NO_SPEECH) else deliver(reply.text, path)
                }

                override fun onError(state: Int) {
                    fail(state)
                }
            }).build()
        engine = model
        startedAt = SystemClock.uptimeMillis()
        model.start()
        handler.postDelayed(tick, 1000)
        recordListener?.onStart(this)
    }

    private var lengths = 0

    private fun deliver(recognised: String, path: String) {
        audioCallback?.onResult(path, lengths)
        textListener?.onText(recognised, path, lengths)
    }

    private fun fail(state: Int) {
        audioCallback?.onError(state)
        textListener?.onError(state)
    }

    fun stopRecord() {
        val model = engine ?: return
        val elapsed = SystemClock.uptimeMillis() - startedAt
        if (elapsed < minMillis) {
            finish(model, false)
            recordListener?.tooShort(this)
            recordListener?.onCancel(this)
            return
        }
        lengths = ((elapsed + 999) / 1000).toInt()
        finish(model, true)
        recordListener?.onStop(this)
    }

    fun cancelRecord() {
        val model = engine ?: return
        finish(model, false)
        recordListener?.onCancel(this)
    }

    private fun finish(model: RecognizerModel, report: Boolean) {
        engine = null
        handler.removeCallbacks(tick)
        text = idleText
        if (report) model.stop() else model.destroy()
    }

    fun destroy() {
        engine?.let { finish(it, false) }
        audioCallback = null
        recordListener = null
        textListener = null
    }
}
