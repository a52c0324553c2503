/*
 * Runs an online voice-translation chat screen, with a list of messages and a loading dialog
 * driven by a ChatOnlineModel. Key presses from the host activity start recognition in onTouchA or
 * onTouchB. onTouchCancel stops it and creates a fresh ChatMsgEntity, which the recognition result
 * and then the translation result fill in before it is appended to the list. Tapping a row instead
 * synthesizes or replays that row's audio. Every model callback first forwards to an optional
 * OfflineCallback, then does nothing more unless the fragment is visible. All of these steps share
 * the entity, clickPosition, dialog and timer fields, so they depend on this call order.
 */
package com.fenrorex.t3.chat.online

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.widget.AdapterView
import android.widget.ListView
import com.fenrorex.chat.common.entity.TranslateResult
import com.fenrorex.chat.online.ChatOnlineConstants
import com.fenrorex.chat.online.inter.IChatOnlineCallback
import com.fenrorex.chat.online.model.ChatOnlineModel
import com.fenrorex.chat.online.utils.FileUtils
import com.fenrorex.model.ai.recognizer.RecognizerReply
import com.fenrorex.model.ai.synthesis.SynthesisReply
import com.fenrorex.t3.chat.MainActivity
import com.fenrorex.t3.chat.R
import com.fenrorex.t3.chat.T3ChatApplication
import com.fenrorex.t3.chat.base.BaseFragment
import com.custom.common.utils.LogUtils
import com.fenrorex.t3.chat.base.Tip
import com.fenrorex.t3.chat.entity.ChatMsgEntity
import com.fenrorex.travel3.common.mvp.IPresenter
import com.fenrorex.universal.utils.ConfigUtils
import java.util.Timer
import java.util.TimerTask

class OnlineChatFragment : BaseFragment<IPresenter>(), MainActivity.OnKeyTouchListener {
    /**
     * Renaming the generated getter avoids a JVM signature clash with the explicit getChatModel()
     * below, which returns the same field as non-null.
     */
    @get:JvmName("chatModelOrNull")
    var chatModel: ChatOnlineModel? = null
    private var refresh: ListView? = null
    private var adapter: OnlineChatAdapter? = null
    private var activity: MainActivity? = null
    private var entity: ChatMsgEntity? = null
    /**
     * Set to 0 by onTouchA and 1 by onTouchB; onTouchCancel reads it to mark the new message as
     * the user's own (0) or not (1 or -1).
     */
    private var currentKey: Int = -1
    /**
     * Stays -1 while the current entity is a newly recorded message; otherwise it holds the index
     * of the tapped row. onTranslateResult appends only when it is -1, and onSynthesisSpeakStart
     * uses it as the row to refresh.
     */
    private var clickPosition = -1
    private var dialog: Dialog? = null
    private var timer: Timer? = null
    private var offlineCallback: OfflineCallback? = null
    /**
     * Gates every callback in initData: after forwarding to offlineCallback, each one returns
     * early while this is false.
     */
    private var isVisibility = false
    /**
     * Until onResume has run once, setUserVisibleHint ignores visibility changes; onBack resets it
     * so the next resume registers the key listener again.
     */
    private var isInitialize = false
    /**
     * Hold the language ids last passed to onACode and onBCode.
     */
    private var aLanguage = 0
    private var bLanguage = 3
    /**
     * True from onTouchA/onTouchB until onTouchCancel; while it is true, row taps are ignored so
     * playback cannot start during recording.
     */
    private var isClick = false
    private var onlineCallback: IChatOnlineCallback? = null
    /**
     * The same list backs the adapter, so onBack clears both.
     */
    private var data: ArrayList<ChatMsgEntity> = ArrayList()

    companion object {
        private var onlineFragment: OnlineChatFragment? = null
        // Returns one shared instance, created on the first call and again after the last one is
        // destroyed.
        fun getInstance(): OnlineChatFragment {
            if (onlineFragment == null) {
                onlineFragment = OnlineChatFragment()
            }
            return onlineFragment!!
        }
    }

    /**
     * When the fragment becomes visible again it re-registers itself with the activity, so key
     * presses reach this fragment rather than another one.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isInitialize) {
            if (this.userVisibleHint) {
                isVisibility = true
                activity?.setOnKeyTouchListener(this)
                LogUtils.d("onlineChatFragment isVisibility true")
            } else {
                isVisibility = false
                LogUtils.d("onlineChatFragment isVisibility false")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("onlineChatFragment onResume true")
        if (!isInitialize) {
            activity?.setOnKeyTouchListener(this)
            isInitialize = true
            isVisibility = true

        } else {
            isVisibility = true
        }
    }

    /**
     * Keeps the host activity when the fragment is attached
     *
     * @param context host activity
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The cast throws if the host is not a MainActivity; later calls that use activity!!
        // depend on this field.
        activity = context as MainActivity

    }

    override fun setContentView(): Int {
        return R.layout.t3_chat_fragment_online
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Needs onAttach to have run first, because activity is dereferenced here.
        adapter = OnlineChatAdapter(activity!!, data)
        refresh = f(R.id.refresh) as ListView?
        refresh?.adapter = adapter
    }

    override fun initEvent() {
        //listener
        refresh?.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            if (isClick) {
                return@OnItemClickListener
            }
            clickPosition = position

            // Making the tapped row the current entity lets the later synthesis callbacks write
            // the audio path and playing flag onto that row.
            entity = parent.adapter.getItem(position) as ChatMsgEntity
            //stop last play
            chatModel?.stopAllPlay()
            //play
            if (entity!!.getAudio().isNullOrEmpty()) {
                val fileName = FileUtils.generateFileName() + "_" + ChatOnlineConstants.audio_suffix
                val fullPath = FileUtils.getRootPath() + "/" + fileName
                chatModel?.startSynthesis(entity?.getId()!!.toInt(), fullPath, ConfigUtils.getLanguage(activity!!, if (entity?.isMySelf() == true) entity?.getBLanguage()!! else entity?.getALanguage()!!), entity!!.getTargetMsg())
            } else {
                // Audio already exists, so the stored file is replayed by message id without
                // synthesizing again.
                chatModel?.replay(entity?.getAudio(), entity?.getId()!!.toInt())
            }

            activity?.runOnUiThread(object : Runnable {
                override fun run() {
                    adapter?.refreshItem(refresh!!, position, entity!!)
                }
            })
        }
    }


    /**
     * Current chat model
     *
     * @return [ChatOnlineModel]
     */
    fun getChatModel(): ChatOnlineModel {
        // Throws if called before initData or after onBack or release, which set the model to
        // null.
        return chatModel!!
    }

    override fun initData(savedInstanceState: Bundle?) {
        dialog = Dialog(activity, R.style.Base_Theme_AppCompat_Dialog)
        dialog?.setContentView(R.layout.t3_chat_view_loading)
        dialog?.setCanceledOnTouchOutside(false)
        // Each callback calls offlineCallback before the visibility check, so that listener is
        // notified even while this fragment is hidden.
        onlineCallback = object : IChatOnlineCallback {
            override fun onTranslateError(status: Int, error: Int) {
                offlineCallback?.onTranslateError(status, error)
                if (!isVisibility) {
                    return
                }
                dialog?.dismiss()
                timer?.cancel()
                timer = null
                LogUtils.d("onTranslateError--->$status--->$error")
                entity?.setTranslate(false)
                activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        Tip.showToast(activity!!, resources.getString(R.string.t3_chat_asr_tip))
                    }
                })
            }

            override fun onTranslateResult(result: TranslateResult?) {
                // result!! makes a null translation result throw here, before any forwarding
                // happens.
                LogUtils.d("onTranslateResult--->$isVisibility" + "-----------------------" + result!!.reply.resultText)
                offlineCallback?.onTranslateResult(result)
                if (!isVisibility) {
                    return
                }
                dialog?.dismiss()
                timer?.cancel()
                timer = null
                entity?.setTargetMsg(result.reply.resultText)

                // Only a new recording is added to the list: it takes its id from the result, is
                // inserted at the current count (the end), and the list scrolls there. Replies to
                // a tapped row leave the list as it is.
                if (clickPosition == -1) {
                    entity?.setId(result.id.toString())
                    activity!!.runOnUiThread(object : Runnable {
                        override fun run() {
                            LogUtils.d("-------refreshItem------------" + entity?.toString())
                            adapter?.addIndex(entity!!, adapter?.count!!)

                            refresh?.setSelection(adapter?.count!!)
                        }
                    })
                }
            }

            /**
             * Synthesis speak start
             */
            override fun onSynthesisSpeakStart(id: Int) {
                LogUtils.d("------onSynthesisSpeakStart------")
                offlineCallback?.onSynthesisSpeakStart(id)
                if (!isVisibility) {
                    return
                }
                entity?.setPlaying(true)
                activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        // The row index is the tapped position, or, for a new message, the
                        // entity's index looked up in the adapter.
                        adapter?.refreshItem(refresh!!, if (clickPosition == -1) adapter?.getItemIndex(entity!!)!! else clickPosition, entity!!)
                    }
                })
            }

            override fun onSynthesisSpeakError(p0: Int, p1: Int) {
                offlineCallback?.onSynthesisSpeakError(p0, p1)
                if (!isVisibility) {
                    return
                }
                dialog?.dismiss()
                timer?.cancel()
                timer = null
                dialog?.dismiss()
            }

            override fun onSynthesisResult(reply: SynthesisReply?, id: String?) {
                LogUtils.d("onSynthesisResult--->" + reply?.getAudioPath() + "--->" + id)
                offlineCallback?.onSynthesisResult(reply, id)
                if (!isVisibility) {
                    return
                }
                dialog?.dismiss()
                timer?.cancel()
                timer = null

                // Saving the path means the next tap on this row goes through replay instead of
                // synthesis.
                entity?.setAudio(reply?.getAudioPath())
                entity?.setPlaying(true)
            }

            override fun onRecognitionResult(result: RecognizerReply?) {
                LogUtils.d("onRecognitionResult------" + android.os.Process.myTid() + "------" + android.os.Process.myPid())
                offlineCallback?.onRecognitionResult(result)
                if (!isVisibility) {
                    return
                }
                // The loading dialog is shown again and the timeout timer restarts while the
                // translation is awaited; translation callbacks cancel the timer.
                activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        dialog?.dismiss()
                        dialog?.show()
                        startTimer()
                    }
                })
                // Fills the entity that onTouchCancel created for this recording.
                entity?.setSourceMsg(result?.text)
            }

            /**
             * No storage
             */
            override fun onNoStorage() {
                offlineCallback?.onNoStorage()
                if (!isVisibility) {
                    return
                }
                dialog?.dismiss()
                timer?.cancel()
                timer = null
            }

            override fun onSynthesisSpeakFinish(p0: Int) {
                LogUtils.d("onSynthesisSpeakFinish")
                offlineCallback?.onSynthesisSpeakFinish(p0)
                if (!isVisibility) {
                    return
                }
                dialog?.dismiss()
                timer?.cancel()
                timer = null

                activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        adapter?.stopAnim()
                    }
                })
            }

            /**
             * No network
             */
            override fun onNoNetwork() {
                offlineCallback?.onNoNetwork()
                if (!isVisibility) {
                    return
                }
                dialog?.dismiss()
                timer?.cancel()
                timer = null
            }

            override fun onRecognitionError(p0: Int) {
                // Error code 10118 is dropped before forwarding, so neither the offline listener
                // nor the toast sees it.
                if (p0 == 10118) {
                    return
                }
                offlineCallback?.onRecognitionError(p0)
                if (!isVisibility) {
                    return
                }
                timer?.cancel()
                timer = null
                if (activity != null) {
                    Tip.showToast(activity!!, resources.getString(R.string.t3_chat_asr_tip))
                    dialog?.dismiss()
                }
            }

            override fun onRecognitionEncodeFile(p0: String?) {
                offlineCallback?.onRecognitionEncodeFile(p0)
                if (!isVisibility) {
                    return
                }
                dialog?.dismiss()
                timer?.cancel()
                timer = null
            }

        }

        // The model is built with the callback above, so all recognition, translation and
        // synthesis events reach this fragment.
        chatModel = T3ChatApplication.onlineProperty!!.callback(onlineCallback).build(activity)
    }

    override fun initPresenter(): IPresenter? {
        return null
    }

    fun setOlineCallkback(off: OfflineCallback) {
        this.offlineCallback = off
    }


    override fun onTouchA() {
        isClick = true
        // clickPosition is reset to -1 so that the coming translation is treated as a new message
        // to append.
        chatModel?.startRecognitionA()
        currentKey = 0
        clickPosition = -1
        adapter?.stopAnim()
        dialog?.dismiss()
    }

    override fun onTouchB() {
        isClick = true
        chatModel?.startRecognitionB()
        currentKey = 1
        clickPosition = -1
        adapter?.stopAnim()
        dialog?.dismiss()
    }

    override fun onTouchCancel() {
        isClick = false
        chatModel?.stopRecognition()
        // The entity is replaced only after recognition stops; the following recognition and
        // translation results are written onto this new object.
        entity = ChatMsgEntity()
        entity?.setALanguage(chatModel?.getProperty()?.aLanguage?.id)
        entity?.setBLanguage(chatModel?.getProperty()?.bLanguage?.id)
        entity?.setTime(System.currentTimeMillis().toString())
        entity?.setMySelf(when (currentKey) {
            0 -> true
            1 -> false
            else -> false
        })
    }

    override fun onACode(id: Int) {
        aLanguage = id
        // getProperty()!! throws if the model has been cleared by onBack or release.
        chatModel?.getProperty()!!.ALanguage(ConfigUtils.getLanguage(activity!!, aLanguage))

    }

    override fun onBCode(id: Int) {
        bLanguage = id
        chatModel?.getProperty()!!.BLanguage(ConfigUtils.getLanguage(activity!!, bLanguage))
    }

    /**
     * Clears the list and the model; afterwards returnKeyHandle returns false and the touch
     * handlers do nothing until a model is set again.
     */
    override fun onBack() {
        isInitialize = false
        currentKey = -1
        clickPosition = -1
        adapter?.clear()
        data.clear()

        chatModel = null
    }

    /**
     * Return keyevent touch
     */
    override fun returnKeyHandle(event: KeyEvent?): Boolean {
        // With no model, the key event is reported as not handled.
        return chatModel?.dispatchKeyEvent(event) ?: false
    }

    //create timer
    @Synchronized
    fun startTimer() {
        if (timer == null) {
            timer = Timer()
        }
        val current = timer
        var i = 0
        timer?.schedule(object : TimerTask() {
            override
            fun run() {
                // The counter belongs to this one call, so each startTimer call counts its own
                // ticks.
                i++
                if (i == 6) {
                    synchronized(this@OnlineChatFragment) {
                        current?.cancel()
                        // The field is cleared only if it still refers to this timer, so a newer
                        // timer created meanwhile is not lost; both this block and startTimer lock
                        // on the fragment.
                        if (timer === current) timer = null
                    }
                    i = 0
                    offlineCallback?.onTimeOut()
                    activity?.runOnUiThread(object : Runnable {
                        override fun run() {
                            dialog?.dismiss()
                            Tip.showToast(activity!!, resources.getString(R.string.t3_chat_asr_tip))
                        }
                    })
                }
            }
        }, 1000, 1000)
    }

    override fun onCancel() {
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                adapter?.stopAnim()
            }
        })
    }


    /**
     * Mirrors the model callbacks, plus onTimeOut from startTimer; it is registered through
     * setOlineCallkback and receives events whether or not this fragment is visible.
     */
    interface OfflineCallback {

        fun onSynthesisResult(synthesisReply: SynthesisReply?, id: String?)
        fun onTranslateError(status: Int, error: Int)
        fun onSynthesisSpeakFinish(id: Int)
        fun onNoNetwork()
        fun onNoStorage()
        fun onRecognitionResult(result: RecognizerReply?)
        fun onTranslateResult(result: TranslateResult?)
        fun onRecognitionError(i: Int)
        fun onRecognitionEncodeFile(encodeFilePath: String?)
        fun onSynthesisSpeakError(id: Int, status: Int)
        fun onSynthesisSpeakStart(id: Int)
        fun onTimeOut()
    }


    override fun onPause() {
        super.onPause()
        isVisibility = false
        LogUtils.d("onPause")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared instance is cleared only if it is this fragment, so a newer instance returned
        // by getInstance stays in place.
        if (onlineFragment === this) {
            onlineFragment = null
        }
    }

    override fun release() {
        LogUtils.d("----release----->")
        onlineCallback = null
        // Rebuilds the model property with a null callback, so later model events no longer reach
        // this fragment, before the local state is torn down.
        T3ChatApplication.onlineProperty!!.callback(onlineCallback).build(activity)
        isVisibility = false
        adapter?.clear()

        offlineCallback = null
        timer?.cancel()
        timer = null
        onCancel()
        chatModel = null
        dialog?.dismiss()
        dialog = null
    }
}
