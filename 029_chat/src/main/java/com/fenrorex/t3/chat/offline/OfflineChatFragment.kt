/*
 * Runs a two-party voice translation chat screen. Holding the host activity's A or B key starts
 * speech recognition, and releasing it stops recognition and creates a fresh message entity that
 * later recognition, translation and synthesis callbacks fill in. With network, recognition,
 * replay and language changes go through the online fragment's model, and results come back
 * through the OfflineCallback registered in setUserVisibleHint. Without network, the local
 * ChatOfflineModel built in initData is used, and its IChatOfflineCallback receives the results.
 * The shared entity, clickPosition, loading dialog and a one-second timer link all of these
 * callbacks, and the adapter and model are built from the activity captured in onAttach.
 */
package com.fenrorex.t3.chat.offline

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import com.fenrorex.chat.common.entity.TranslateResult
import com.fenrorex.chat.offline.inter.IChatOfflineCallback
import com.fenrorex.chat.offline.model.ChatOfflineModel
import com.fenrorex.chat.offline.utils.OfflineChatUtils
import com.fenrorex.model.ai.recognizer.RecognizerReply
import com.fenrorex.model.ai.synthesis.SynthesisReply
import com.fenrorex.moui.common.utils.SpUtil
import com.fenrorex.t3.chat.MainActivity
import com.fenrorex.t3.chat.R
import com.fenrorex.t3.chat.T3ChatApplication
import com.fenrorex.t3.chat.base.BaseFragment
import com.custom.common.utils.LogUtils
import com.fenrorex.t3.chat.base.Tip
import com.fenrorex.t3.chat.entity.ChatMsgEntity
import com.fenrorex.t3.chat.online.OnlineChatAdapter
import com.fenrorex.t3.chat.online.OnlineChatFragment
import com.fenrorex.travel3.common.mvp.IPresenter
import com.fenrorex.universal.speech.RecognitionResult
import com.fenrorex.universal.utils.ConfigUtils
import com.fenrorex.universal.utils.NetworkUtils
import java.util.Timer
import java.util.TimerTask

class OfflineChatFragment : BaseFragment<IPresenter>(), MainActivity.OnKeyTouchListener {
    /**
     * Read in onTouchCancel, where only 0 marks the new message as the user's own; onBack puts it
     * back to -1.
     */
    private var currentKey = -1    //当前按的是 -1:未按   0: A   1: B  //当前触发的button

    var chatModel: ChatOfflineModel? = null
    var refresh: ListView? = null
    var adapter: OnlineChatAdapter? = null
    private var activity: MainActivity? = null
    /**
     * The message currently being built or replayed. onTouchCancel replaces it with a new entity
     * and onItemClick replaces it with the tapped row, and every callback writes into whichever
     * object it holds at that moment.
     */
    var entity: ChatMsgEntity? = null
    private var data = ArrayList<ChatMsgEntity>()
    var dialog: Dialog? = null
    /**
     * -1 means the entity is a new message from key input, so callbacks append it to the list. Any
     * other value is the row being replayed, which is refreshed in place instead of being looked
     * up by entity.
     */
    var clickPosition = -1
    /**
     * Set in the local onSynthesisSpeakStart to the adapter count before appending: with 4 rows
     * the new entity is inserted at 4 and the list scrolls there.
     */
    var index = -1
    /**
     * initData assigns the same Dialog to both loading and dialog, so dismissing either hides the
     * one window until release sets both to null.
     */
    var loading: Dialog? = null
    private var timer: Timer? = null       //计时器
    /**
     * True while the fragment is resumed and is the page shown; most online callbacks return early
     * when it is false, so a hidden page ignores results.
     */
    var isVisibility = false

    /**
     * setUserVisibleHint does nothing until onResume has set this once, and onBack clears it
     * again.
     */
    private var isInitialize = false  //是否初始化，用于做tab切换时，是否重新回到当前fragment

    /**
     * The defaults 0 and 3 match the fallbacks read from preferences in onResume. onACode and
     * onBCode overwrite them, and onBCode passes both to the offline language lookups.
     */
    private var aLanguageId = 0
    private var bLanguageId = 3
    /**
     * True from onTouchA or onTouchB until onTouchCancel; list taps are ignored during that time.
     */
    var isClick = false

    override fun initPresenter(): IPresenter? {
        return null
    }

    override fun setContentView(): Int {
        return R.layout.t3_chat_fragment_online
    }

    /**
     * Stops the adapter's playback animation on the UI thread, since release and callbacks may
     * reach it from other threads.
     */
    override fun onCancel() {
        activity?.runOnUiThread { adapter?.stopAnim() }
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host must be a MainActivity, or the cast throws; later methods reach the activity,
        // its key listener and runOnUiThread through this field.
        activity = context as MainActivity
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The adapter is built over the same data list that onBack clears.
        adapter = OnlineChatAdapter(activity!!, data)
        refresh = f(R.id.refresh) as ListView?
        refresh?.adapter = adapter
    }

    override fun initEvent() {

        refresh?.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Taps are ignored while a key is held, so a replay is not started during
                // recording.
                if (isClick)
                    return
                entity = parent.adapter.getItem(position) as ChatMsgEntity
                adapter?.stopAnim()
                // With network, the stored audio is replayed through the online model. Offline,
                // the target text is synthesized again, in bLanguage when the message is the
                // user's own and in aLanguage otherwise. In both cases the entity id must parse as
                // an Int.
                if (NetworkUtils.hasNetwork(activity?.applicationContext!!)) {
                    OnlineChatFragment.getInstance().chatModel?.replay(entity?.audio, entity!!.id!!.toInt())
                } else {
                    chatModel?.startSynthesis(entity!!.id!!.toInt(), chatModel?.property!!.synthesisAudioPath, if (entity!!.isMySelf!!) chatModel!!.property!!.bLanguage else chatModel!!.property!!.aLanguage, entity!!.targetMsg)
                }
                // Storing the position makes the later speak-start and speak-finish callbacks
                // refresh this row instead of appending a new one.
                clickPosition = position
                activity?.runOnUiThread {
                    adapter?.refreshItem(refresh!!, position, entity!!)
                }
            }
        }
    }

    override fun initData(bundle: Bundle?) {
        // Registers this fragment's callback on the shared offlineProperty and builds the local
        // model from it; release later rebuilds it with a null callback.
        chatModel = T3ChatApplication.offlineProperty!!.callback(callback).build(activity, T3ChatApplication.offlineProperty)
        loading = Dialog(activity, R.style.Base_Theme_AppCompat_Dialog)
        loading!!.setContentView(R.layout.t3_chat_view_loading)
        loading!!.setCanceledOnTouchOutside(true)
        dialog = loading
    }


    /**
     * Receives results from the local model. Only onRecognitionResult shows the loading dialog and
     * starts the timeout, and the other handlers here dismiss the dialog and cancel the timer.
     */
    private val callback = object : IChatOfflineCallback {
        override fun onRecognitionError(alaisId: Int) {
            LogUtils.d("onRecognitionError---" + alaisId)
            dialog?.dismiss()
            if (timer != null) {
                timer!!.cancel()
                timer = null
            }

            loading?.dismiss()
            activity?.runOnUiThread {
                Tip.showToast(activity!!, resources.getString(R.string.t3_chat_asr_tip))
            }
        }

        override fun onTranslateError(code: Int, id: Int) {
            loading?.dismiss()
            if (timer != null) {
                timer!!.cancel()
                timer = null
            }
            LogUtils.d("onTranslateError--->$code--->$id")
            entity?.isTranslate = false
            activity?.runOnUiThread {
                Tip.showToast(activity!!, resources.getString(R.string.t3_chat_asr_tip))
            }
        }

        override fun onRecognitionResult(reply: RecognitionResult?) {
            LogUtils.d("onRecognitionResult-->" + reply?.text)
            activity?.runOnUiThread {
                // The dialog is shown and the timer started only when the dialog is not already
                // visible, so repeated partial results do not schedule extra timer tasks.
                if (!loading?.isShowing!!) {
                    loading?.show()
                    startTimer()
                }
                entity?.sourceMsg = reply?.text
            }
        }

        // Runs off the UI thread and only updates fields of the current entity; a null reply makes
        // the !! throw.
        override fun onTranslateResult(reply: TranslateResult?) {
            loading?.dismiss()
            if (timer != null) {
                timer!!.cancel()
                timer = null
            }
            LogUtils.d("onTranslateResult--->" + reply!!.respone.text)
            entity?.targetMsg = reply.respone.text
            entity?.isTranslate = false
        }

        override fun onRecognitionEncodeFile(filePath: String?) {
            if (timer != null) {
                timer!!.cancel()
                timer = null
            }
            loading?.dismiss()
            LogUtils.d("onRecognitionEncodeFile--->$filePath")
        }

        override fun onSynthesisSpeakError(alaisId: Int, code: Int) {
            loading?.dismiss()
            if (timer != null) {
                timer!!.cancel()
                timer = null
            }
            LogUtils.d("onSynthesisSpeakError--->$alaisId--->$code")
        }

        override fun onSynthesisResult(reply: SynthesisReply?) {
            entity?.audio = reply?.audioPath
            if (timer != null) {
                timer!!.cancel()
                timer = null
            }
            loading?.dismiss()
            LogUtils.d("onSynthesisResult--->" + reply?.audioPath)
        }

        // For a new message, this gives the entity an id taken from alaisId, marks it translated,
        // appends it at the end of the list and scrolls there. A replayed row is not appended.
        override fun onSynthesisSpeakStart(alaisId: Int) {
            if (timer != null) {
                timer!!.cancel()
                timer = null
            }
            loading?.dismiss()

            entity?.isPlaying = true
            val integer: Int = adapter?.getItemIndex(entity!!)!!
            if (clickPosition == -1) {
                entity?.id = alaisId.toString() + ""
                entity?.isTranslate = true
                index = adapter!!.getCount()
                activity!!.runOnUiThread {
                    adapter?.addIndex(entity!!, index)
                    refresh?.setSelection(index)
                }
            }
            LogUtils.d("onSynthesisSpeakStart--->$alaisId")
        }

        override fun onSynthesisSpeakFinish(alaisId: Int) {
            loading?.dismiss()
            if (timer != null) {
                timer!!.cancel()
                timer = null
            }
            LogUtils.d("onSynthesisSpeakFinish--->$alaisId")

            // A new message is refreshed at the index the adapter finds for the entity, and a
            // replay is refreshed at clickPosition.
            entity?.isPlaying = false
            activity?.runOnUiThread {
                adapter?.refreshItem(refresh!!, if (clickPosition == -1) adapter?.getItemIndex(entity!!)!! else clickPosition, entity!!)
            }
        }

        override fun onNoOfflinePacket() {
            if (timer != null) {
                timer!!.cancel()
                timer = null
            }
            loading?.dismiss()
        }

        override fun onNoNetwork() {
            LogUtils.d("onNoNetwork")
            loading?.dismiss()
            if (timer != null) {
                timer!!.cancel()
                timer = null
            }
        }

        override fun onNoStorage() {
            LogUtils.d("onNoStorage")
            loading?.dismiss()
            if (timer != null) {
                timer!!.cancel()
                timer = null
            }

        }
    }

    override fun onPause() {
        super.onPause()

        isVisibility = false
    }

    override fun onResume() {
        super.onResume()
        // When offline, both languages are rebuilt from the stored preference codes (defaults 0
        // and 3), and each lookup receives both codes.
        if (!NetworkUtils.hasNetwork(activity!!.applicationContext)) {
            chatModel?.property?.ALanguage(OfflineChatUtils.getOfflineAlanguage(activity, SpUtil.getInt(activity, "a_off_line_language_code", 0), SpUtil.getInt(activity, "b_off_line_language_code", 3)))
            chatModel?.property?.BLanguage(OfflineChatUtils.getOfflineBlanguage(activity, SpUtil.getInt(activity, "a_off_line_language_code", 0), SpUtil.getInt(activity, "b_off_line_language_code", 3)))
        }
        LogUtils.d("offlineChatFragment onResume true")


        // Both branches mark the fragment as visible; the first resume also sets isInitialize,
        // which lets setUserVisibleHint start acting.
        if (!isInitialize) {
            isVisibility = true
            isInitialize = true
        } else {
            isVisibility = true
        }
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Before the first onResume, visibility changes are ignored. When the page becomes
        // visible, this fragment becomes the activity's key listener and passes a new
        // OfflineCallback object to the online fragment on every such call.
        if (isInitialize) {
            if (userVisibleHint) {
                isVisibility = true
                LogUtils.d("offlineChatFragment onResume true")
                activity?.setOnKeyTouchListener(this)
                OnlineChatFragment.getInstance().setOlineCallkback(object : OnlineChatFragment.OfflineCallback {

                    // Unlike the other online handlers, this one does not check isVisibility
                    // before marking the entity as playing and refreshing its row.
                    override fun onSynthesisSpeakStart(alaisId: Int) {
                        LogUtils.d("------onSynthesisSpeakStart------")

                        entity?.isPlaying = true
                        activity?.runOnUiThread { adapter?.refreshItem(refresh!!, if (clickPosition == -1) adapter?.getItemIndex(entity!!)!! else clickPosition, entity!!) }
                    }


                    override fun onSynthesisSpeakError(alaisId: Int, code: Int) {
                        LogUtils.d("onSynthesisSpeakError--->$alaisId--->$code")
                        if (!isVisibility) {
                            return
                        }
                        dialog?.dismiss()
                        if (timer != null) {
                            timer!!.cancel()
                            timer = null
                        }

                        dialog?.dismiss()
                    }

                    // The timer and dialog are cleared before the 10118 and visibility checks, so
                    // even an error that shows no toast ends the loading state.
                    override fun onRecognitionError(alaisId: Int) {
                        if (timer != null) {
                            timer!!.cancel()
                            timer = null
                        }

                        dialog?.dismiss()
                        if (alaisId == 10118) {  //错误码10118不提示
                            return
                        }
                        if (!isVisibility) {
                            return
                        }
                        if (activity != null) {
                            Tip.showToast(activity!!, resources.getString(R.string.t3_chat_asr_tip))
                            dialog?.dismiss()
                        }

                    }

                    override fun onTranslateError(code: Int, id: Int) {
                        if (!isVisibility) {
                            return
                        }
                        dialog?.dismiss()
                        if (timer != null) {
                            timer!!.cancel()
                            timer = null
                        }
                        LogUtils.d("onTranslateError--->$code--->$id")

                        entity?.isTranslate = false
                        activity?.runOnUiThread {
                            Tip.showToast(activity!!, resources.getString(R.string.t3_chat_asr_tip))
                        }
                    }

                    // Stores the audio path and marks the entity as playing; the id argument is
                    // only logged.
                    override fun onSynthesisResult(reply: SynthesisReply?, id: String?) {
                        LogUtils.d("onSynthesisResult--->" + reply?.audioPath + "--->" + id)
                        if (!isVisibility) {
                            return
                        }
                        dialog?.dismiss()
                        if (timer != null) {
                            timer!!.cancel()
                            timer = null
                        }

                        entity?.audio = reply?.audioPath
                        entity?.isPlaying = true
                    }

                    override fun onTranslateResult(reply: TranslateResult?) {
                        LogUtils.d("onTranslateResult--->" + isVisibility + "-----------------------" + reply!!.reply.resultText)
                        if (!isVisibility) {
                            return
                        }

                        dialog?.dismiss()
                        if (timer != null) {
                            timer!!.cancel()
                            timer = null
                        }
                        entity?.targetMsg = reply.reply.resultText
                        // A new message takes its id from the reply and is appended and scrolled
                        // to, while a replayed row only has its target text replaced.
                        if (clickPosition == -1) {
                            entity?.id = "" + reply.id
                            activity!!.runOnUiThread {
                                LogUtils.d("-------refreshItem------------" + entity?.toString())
                                adapter?.addIndex(entity!!, adapter?.getCount()!!)
                                if (refresh != null) {
                                    refresh!!.setSelection(adapter?.getCount()!!)
                                }
                            }
                        }
                    }

                    override fun onRecognitionEncodeFile(filePath: String?) {
                        if (!isVisibility) {
                            return
                        }
                        dialog?.dismiss()
                        if (timer != null) {
                            timer!!.cancel()
                            timer = null
                        }
                    }

                    override fun onSynthesisSpeakFinish(alaisId: Int) {
                        LogUtils.d("onSynthesisSpeakFinish")
                        if (!isVisibility) {
                            return
                        }
                        dialog?.dismiss()
                        if (timer != null) {
                            timer!!.cancel()
                            timer = null
                        }
                        activity?.runOnUiThread {
                            adapter?.stopAnim()
                        }

                    }

                    override fun onNoNetwork() {
                        if (!isVisibility) {
                            return
                        }
                        dialog?.dismiss()
                        if (timer != null) {
                            timer!!.cancel()
                            timer = null
                        }
                    }

                    override fun onNoStorage() {
                        if (!isVisibility) {
                            return
                        }
                        dialog?.dismiss()

                        if (timer != null) {
                            timer!!.cancel()
                            timer = null
                        }
                    }

                    // Only the loading dialog is dismissed here, and the timer is left running.
                    override fun onTimeOut() {
                        if (!isVisibility) {
                            return
                        }
                        loading?.dismiss()
                    }

                    override fun onRecognitionResult(reply: RecognizerReply?) {

                        LogUtils.d("onRecognitionResult------" + android.os.Process.myTid() + "------" + android.os.Process.myPid())
                        if (!isVisibility) {
                            return
                        }
                        // Unlike the local callback, this path dismisses and reshows the dialog
                        // and calls startTimer on every result, without checking whether it is
                        // already showing.
                        activity?.runOnUiThread {
                            dialog?.dismiss()
                            dialog?.show()
                            startTimer()
                        }
                        entity?.sourceMsg = reply?.text
                    }
                })
            } else {
                LogUtils.d("offlineChatFragment onResume false")
                isVisibility = false
            }
        }
    }

    /**
     * The model is chosen by the network state at press time. currentKey 0 and clickPosition -1
     * make the coming results build a new message sent by A.
     */
    override fun onTouchA() {
        isClick = true
        if (NetworkUtils.hasNetwork(activity?.applicationContext!!)) {
            OnlineChatFragment.getInstance().chatModel?.startRecognitionA()
        } else {
            chatModel?.startRecognitionA()
        }
        currentKey = 0
        clickPosition = -1
        adapter?.stopAnim()
        loading!!.dismiss()
    }

    /**
     * Same as onTouchA for key B; currentKey 1 later makes isMySelf false.
     */
    override fun onTouchB() {
        isClick = true
        if (NetworkUtils.hasNetwork(activity?.applicationContext!!)) {
            OnlineChatFragment.getInstance().chatModel?.startRecognitionB()
        } else {
            chatModel?.startRecognitionB()
        }
        currentKey = 1
        clickPosition = -1
        adapter?.stopAnim()
        loading!!.dismiss()
    }

    /**
     * Recognition is stopped on the model chosen by the current network state, which may differ
     * from the one used at press time if connectivity changed. The new entity takes its language
     * ids from the local model, which must be non-null here.
     */
    override fun onTouchCancel() {
        isClick = false
        if (NetworkUtils.hasNetwork(getActivity()!!)) {
            OnlineChatFragment.getInstance().chatModel?.stopRecognition()
        } else {
            chatModel?.stopRecognition()
        }
        entity = ChatMsgEntity()
        entity!!.aLanguage = chatModel!!.property!!.aLanguage.id // A languageID
        entity!!.bLanguage = chatModel!!.property!!.bLanguage.id // B languageID
        entity!!.time = System.currentTimeMillis().toString() + ""   //时间戳
        entity!!.isMySelf = currentKey == 0  //判断是否是自己发的消息
    }

    /**
     * The id is always stored, but it is applied to the online model only when there is network
     * and the page is visible; offline languages are recomputed only in onBCode and onResume.
     */
    override fun onACode(id: Int) {
        this.aLanguageId = id
        if (NetworkUtils.hasNetwork(activity!!.applicationContext)) {
            if (!isVisibility) {
                return
            }
            OnlineChatFragment.getInstance().chatModel?.property?.ALanguage(ConfigUtils.getLanguage(activity!!, id))
        }
    }

    /**
     * With network and visible, only B is updated online. In every other case, including network
     * while hidden, both offline languages are recomputed from the stored pair, for example (0, 3)
     * is passed to both lookups.
     */
    override fun onBCode(id: Int) {
        bLanguageId = id
        if (NetworkUtils.hasNetwork(activity!!.applicationContext) && isVisibility) {
            OnlineChatFragment.getInstance().chatModel?.property?.BLanguage(ConfigUtils.getLanguage(activity!!, id))
        } else {
            chatModel?.property!!.ALanguage(OfflineChatUtils.getOfflineAlanguage(activity, aLanguageId, bLanguageId))
            chatModel?.property!!.BLanguage(OfflineChatUtils.getOfflineBlanguage(activity, aLanguageId, bLanguageId))
        }
    }

    /**
     * Stops playback on both models and resets the selection state. Because isInitialize becomes
     * false, visibility hints are ignored until the next onResume, and chatModel stays null until
     * it is built again.
     */
    override fun onBack() {
        OnlineChatFragment.getInstance().chatModel?.stopAllPlay()
        OnlineChatFragment.getInstance().onBack()
        isInitialize = false
        currentKey = -1    //当前触发的button
        clickPosition = -1
        adapter?.clear()
        data.clear()
        chatModel?.stopAllPlay()
        chatModel = null
    }

    /**
     * Hands the key event to the local model and returns its answer; chatModel must be set at this
     * point.
     */
    override fun returnKeyHandle(event: KeyEvent?): Boolean {
        return chatModel?.dispatchKeyEvent(event)!!
    }

    /**
     * Synchronized on the fragment, which is the same monitor the task takes when it clears the
     * timer. An existing Timer is reused. Each call schedules a task that ticks every second after
     * a one-second delay and keeps its own counter i.
     */
    @Synchronized
    private fun startTimer() {
        var i = 0
        if (timer == null) {
            timer = Timer()
        }
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                i++
                if (i == 15) {
                    synchronized(this@OfflineChatFragment) {
                        timer?.cancel()
                        timer = null
                    }
                    loading?.dismiss()
                    i = 0
                    activity?.runOnUiThread {
                        Tip.showToast(activity!!, resources.getString(R.string.t3_chat_asr_tip))
                    }
                }
            }
        }, 1000, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The singleton is cleared only when it is this instance, so a newer fragment stays
        // registered.
        if (offlineFragment === this) {
            offlineFragment = null
        }
    }

    /**
     * Rebuilding offlineProperty with a null callback stops the local model from calling back into
     * this fragment. The timer, animation, model and both dialog references are then dropped.
     */
    override fun release() {
        T3ChatApplication.offlineProperty!!.callback(null).build(activity, T3ChatApplication.offlineProperty)
        adapter?.clear()
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        onCancel()
        chatModel = null
        dialog?.dismiss()
        dialog = null

        loading?.dismiss()
        loading = null
    }

    companion object {
        /**
         * The custom getter creates a fragment whenever the field is null, so every read,
         * including the check in onDestroy, returns an instance, and instance's !! cannot fail.
         */
        private var offlineFragment: OfflineChatFragment? = null
            get() {
                if (null == field) {
                    field = OfflineChatFragment()
                }
                return field
            }

        val instance: OfflineChatFragment
            get() = offlineFragment!!
    }
}
