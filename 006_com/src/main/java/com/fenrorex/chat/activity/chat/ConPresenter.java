/*
 * Runs a two-language conversation screen. A key press for side A or side B starts short speech
 * recognition in that side's language, gets a session id from the model and queues a ConvRequest
 * in a TimeOutManager. Releasing the key stops the recorder and arms the timeout. Recognition text
 * arriving over EventBus is appended to the pending request and sent for translation into the
 * other side's language. The translation becomes a MessageBean in the adapter and is synthesized
 * to speech. The shared sessionId field links these steps, allSessions records which sessions
 * reached translation, and synthesized audio paths are cached per message so a tap can replay
 * them.
 */
package com.fenrorex.chat.activity.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.fenrorex.chat.Constants;
import com.fenrorex.chat.R;
import com.fenrorex.chat.adapter.MessageAdapter;
import com.fenrorex.chat.database.LangHistoryHelper;
import com.fenrorex.chat.entity.ConvRequest;
import com.fenrorex.chat.entity.EventMessage;
import com.fenrorex.chat.entity.LangSelHistoryEntity;
import com.fenrorex.chat.entity.MessageBean;
import com.fenrorex.chat.entity.SynthRequestEntity;
import com.fenrorex.chat.utils.ButtonUtils;
import com.fenrorex.chat.utils.DeviceUtils;
import com.fenrorex.chat.utils.EventBusHelper;
import com.fenrorex.chat.utils.FileUtils;
import com.fenrorex.chat.utils.LanguageUtils;
import com.fenrorex.chat.utils.NetWorkUtils;
import com.fenrorex.chat.utils.NormalUtils;
import com.fenrorex.chat.utils.TimeOutManager;
import com.fenrorex.logger.Logger;
import com.fenrorex.model.ai.recognizer.RecognizerReply;
import com.fenrorex.model.ai.translate.TranslateReply;
import com.fenrorex.t3.chat.language.LanguageSelectActivity;
import com.fenrorex.universal.entity.language.Language;
import com.fenrorex.universal.entity.translate.TransRequest;
import com.fenrorex.universal.mvp.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConPresenter extends BasePresenter<ConvContract.IConModel, ConvContract.IConView> {
    /**
     * Passed with the session id to TimeOutManager.executeTask when recording stops; its unit is
     * whatever TimeOutManager uses.
     */
    private static final int TIME_OUT = 10;
    private Context mContext;
    private Language B_language;
    private Language A_language;
    /**
     * Language of the recording in progress, or null when none is running. switchASRLanguage
     * compares against it to avoid restarting the recognizer, and addTask uses it to pick the
     * target language.
     */
    private Language currLanguage;
    private MessageAdapter adapter;
    private List<MessageBean> list;
    /**
     * Set by the msg_location_change event. The next key press then restarts recognition even if
     * the language has not changed, and this flag is cleared.
     */
    private boolean isLocationChange;
    /**
     * Source text and audio paths, built once in initFilePath from the languages read at start-up.
     */
    private String txt_org_filepath = null;
    private String file_org_filpath = null;
    private String txt_trans_filepath = null;
    /**
     * Replaced with a freshly generated name for every translated message in transToSynthesis.
     */
    private String file_trans_filepath = null;
    /**
     * Package-private recording flag, set in initRecognitionData and cleared only by
     * stopAudioRecorder.
     */
    boolean isRecording = false;
    private boolean isTimerOut = false;
    /**
     * Written from the background thread in initNeedSaveFile and read on the main thread. Until
     * that thread finishes, the previous value stays in effect.
     */
    private boolean needSaveFile = false;
    /**
     * Maps a 1-based message position to its synthesized audio path. transToSynthesis keys by
     * adapter.getItemCount() after adding the bean, and replay keys by position + 1, so both land
     * on the same key. For example, the first message is stored under key 1, and tapping row 0
     * looks up key 1.
     */
    private SparseArray<String> cacheTTSparse = new SparseArray<>();
    /**
     * Holds the pending ConvRequest for each session id until a reply, failure or timeout removes
     * it.
     */
    private TimeOutManager timeOutManager;
    private ConcurrentHashMap<Integer, Boolean> allSessions = new ConcurrentHashMap<>();//存放所有的sessionid 和成功不成功的结果

    public ConPresenter(ConvContract.IConModel model, ConvContract.IConView rootview, Context context) {
        super(model, rootview);
        this.mContext = context;
        timeOutManager = new TimeOutManager(context);
        // The failure message appears only if the loading indicator is still showing, meaning no
        // reply has hidden it yet.
        timeOutManager.setmCallback(new TimeOutManager.ICallback() {
            @Override
            public void onTimeOut(final int sessionId) {
                Logger.i(mContext.getString(R.string.asr_fail));
                if (mView.isLoadingShow()) {
                    mView.showMessage(context.getString(R.string.asr_fail));
                    mView.hideLoading();
                }
            }
        });
        // Receiver registered here for the presenter's lifetime and unregistered in onDestroy.
        registerScreen();
    }


    /**
     * Order matters: readPreferences must fill A_language and B_language before initFilePath
     * dereferences them and before the model initializes recognition with A_language.
     */
    public void initData() {
        initAdapter();
        readPreferences();
        initFilePath();
        mModel.initASRAndTrans(A_language);
    }

    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new MessageAdapter(mContext, list);
        mView.setAdapter(adapter);
        adapter.setListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores a second tap on the same view id within 500 ms, so one tap does not
                // start two playbacks.
                if (ButtonUtils.isFastDoubleClick(view.getId(), 500)) {
                    return;
                }
                replay(position);
            }
        });


    }


    public void readPreferences() {
        A_language = mModel.getALanguage();
        B_language = mModel.getBLanguage();
        mView.showALanguage(A_language);
        mView.showBLanguage(B_language);
    }

    private void initFilePath() {
        // Each name is a generated prefix, "_", the recognition language code and a suffix. The
        // translated side uses B_language's code and its own suffixes.
        String org_filename_prefix = FileUtils.generateConAFileName();
        txt_org_filepath = org_filename_prefix + "_" + A_language.getRecognition().getLanguage() + Constants.txt_suffix;
        file_org_filpath = org_filename_prefix + "_" + A_language.getRecognition().getLanguage() + Constants.audio_suffix;
        String tran_filename_prefix = FileUtils.generateConBFileName();
        txt_trans_filepath = tran_filename_prefix + "_" + B_language.getRecognition().getLanguage() + Constants.txt_suffix;
        file_trans_filepath = tran_filename_prefix + "_" + B_language.getRecognition().getLanguage() + Constants.trans_audio_suffix;
    }

    /**
     * Shows the call center only when exactly one side is the Mandarin id. With A Mandarin and B
     * not, it is shown; with both Mandarin or neither, it is hidden.
     */
    private void initCallCenter() {
        boolean showCallCenter = true;
        if (A_language.getId() != Constants.MANDARIN_LANG_ID && B_language.getId() != Constants.MANDARIN_LANG_ID)
            showCallCenter = false;
        if (A_language.getId() == Constants.MANDARIN_LANG_ID && B_language.getId() == Constants.MANDARIN_LANG_ID)
            showCallCenter = false;
        if (showCallCenter) {
            mView.showCallCenter();
        } else {
            mView.hideCallCenter();
        }
    }

    /**
     * Returns without launching unless at least one side is Mandarin. When both are, the second
     * check wins and language ends up as A_language, but the intent is still sent, because the
     * language is only used as a guard.
     */
    public void jump2CallCenter() {
        Language language = null;
        if (A_language != null && A_language.getId() == Constants.MANDARIN_LANG_ID)
            language = B_language;
        if (B_language != null && B_language.getId() == Constants.MANDARIN_LANG_ID)
            language = A_language;
        if (language == null)
            return;

        Intent intent = new Intent("com.fenrorex.partner.CallCenter");
        mView.launchActivity(intent);
    }


    /**
     * Requires network. Resets the recorder for side A, possibly starting a new recording, then
     * fetches a new session id before addTask, because the request carries that id.
     */
    public void switchALanguage() {
        if (NetWorkUtils.isNetworkAvailable(mContext)) {
            resetRecordParams(true);
            sessionId = mModel.getSessionId();
            addTask(true);
        } else {
            mView.showMessage(mContext.getResources().getString(R.string.network_error));
        }

    }

    /**
     * Mirror of switchALanguage for side B.
     */
    void switchBLanguage() {
        if (NetWorkUtils.isNetworkAvailable(mContext)) {
            resetRecordParams(false);
            sessionId = mModel.getSessionId();
            addTask(false);
        } else {
            mView.showMessage(mContext.getResources().getString(R.string.network_error));
        }

    }

    /**
     * The target language is the opposite of currLanguage. If currLanguage is null or is not A,
     * the target falls back to A_language.
     */
    private void addTask(boolean isKeyA) {
        ConvRequest request = new ConvRequest();
        request.setSrcLanguage(currLanguage);
        if (currLanguage != null && currLanguage.getId() == A_language.getId()) {
            request.setTransLanguage(B_language);
        } else {
            request.setTransLanguage(A_language);
        }
        request.setSessionId(sessionId);
        request.setKeyA(isKeyA);
        timeOutManager.addTask(request);
    }

    /**
     * Stops any recording and playback before opening the selector, passing the A-side history ids
     * and the current A id. The choice comes back under REQUEST_CODE_ALANGUAGE.
     */
    public void settingALanguage() {
        if (isRecording) {
            // Cleared as stopRecognition does, so the next key press starts recording again.
            stopAudioRecorder();
            currLanguage = null;
            mView.stopRecordAnim();
        }
        stopAllPlay();
        Intent intent = new Intent(mContext, LanguageSelectActivity.class);
        intent.putIntegerArrayListExtra("HistoryLangId", getLanguagesId(LangHistoryHelper.getInstance(mContext).getHistoryALangList()));
        intent.putExtra("CheckedLangId", A_language.getId());
        mView.launchActivityForResult(intent, ConvSingleActivity.REQUEST_CODE_ALANGUAGE);
    }

    public void stopAllPlay() {
        stopItemPlayAnim();
        stopPlayback();
        stopTTS();
    }

    /**
     * Clears the playing flag on every bean still marked as playing and refreshes only those rows.
     */
    private void stopItemPlayAnim() {
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                MessageBean bean = (MessageBean) adapter.getItem(i);
                if (bean != null && bean.isPlaying()) {
                    bean.setPlaying(false);
                    adapter.notifyItemChanged(i);
                }

            }
        }
    }

    /**
     * Returns an empty list for null or empty history, so the intent extra is never null.
     */
    private ArrayList<Integer> getLanguagesId(List<LangSelHistoryEntity> list) {
        ArrayList<Integer> result = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                result.add(list.get(i).getLang_id());
                Logger.i("languageId:" + list.get(i).getLang_id());
            }
        }
        return result;

    }

    /**
     * Same as settingALanguage, but uses the B-side history, the current B id and
     * REQUEST_CODE_BLANGUAGE.
     */
    public void settingBLanguage() {
        if (isRecording) {
            // Cleared as stopRecognition does, so the next key press starts recording again.
            stopAudioRecorder();
            currLanguage = null;
            mView.stopRecordAnim();
        }
        stopAllPlay();
        Intent intent = new Intent(mContext, LanguageSelectActivity.class);
        intent.putIntegerArrayListExtra("HistoryLangId", getLanguagesId(LangHistoryHelper.getInstance(mContext).getHistoryBLangList()));
        intent.putExtra("CheckedLangId", B_language.getId());
        mView.launchActivityForResult(intent, ConvSingleActivity.REQUEST_CODE_BLANGUAGE);
    }

    /**
     * Arms the timeout only if this session has not yet been marked as translated. The loading
     * check reads isRecording before stopAudioRecorder clears it, so loading is shown only when a
     * recording was really running.
     */
    public void stopRecognition(boolean showLoading) {
        if (!getValueFromAllSessions(sessionId)) {
            timeOutManager.executeTask(sessionId, TIME_OUT);
            if (showLoading && isRecording) {
                mView.showLoading();
            }
        }
        currLanguage = null;
        mView.stopRecordAnim();
        stopAudioRecorder();
    }

    /**
     * The isRecording guard calls mModel.stopRecognition at most once per recording, even if this
     * method is called repeatedly.
     */
    private void stopAudioRecorder() {
        if (isRecording) {
            isRecording = false;
            mModel.stopRecognition();
        }
    }

    /**
     * Recognition is restarted first, by the location-change check and then by the language
     * switch. Recording state, animation and the capacity check are initialized only when no
     * recording is already running.
     */
    private void resetRecordParams(boolean ALanguageRecord) {
        checkLocationChange(ALanguageRecord);
        switchASRLanguage(ALanguageRecord);
        if (!isRecording && !isTimerOut)
            initRecognitionData();
    }

    private void initRecognitionData() {
        isRecording = true;
        mView.showRecordAnim();
        stopAllPlay();
        initNeedSaveFile();
    }

    /**
     * Checks free capacity off the main thread and sets needSaveFile from the result. The
     * synthesis-complete handlers call this again after each file.
     */
    private void initNeedSaveFile() {
        new Thread() {
            @Override
            public void run() {
                if (!NormalUtils.hasCapacity(mContext)) {
                    mView.showMessage(mContext.getString(R.string.conv_no_cap));
                    needSaveFile = false;
                } else {
                    needSaveFile = true;
                }
            }
        }.start();
    }

    public void saveALanguage(int languageId) {
        mModel.setALanguage(languageId);
    }

    public void saveBLanguage(int languageId) {

        mModel.setBLanguage(languageId);
    }

    private void stopPlayback() {
        mModel.stopPlayCacheAudio();
    }

    /**
     * Starts recognition whenever nothing is recording. Otherwise it restarts only on a language
     * change: with currLanguage A, pressing A again keeps the recognizer, while pressing B calls
     * startShortSTT(B) and makes B current.
     */
    private void switchASRLanguage(Boolean ALanguage) {
        if (currLanguage != null) {
            if (ALanguage) {
                if (currLanguage.getId() != A_language.getId()) {
                    Logger.d("switch language to:" + A_language.toString());
                    mModel.startShortSTT(A_language);
                    currLanguage = A_language;
                }
            } else {
                if (currLanguage.getId() != B_language.getId()) {
                    Logger.d("switch language to:" + B_language.toString());
                    mModel.startShortSTT(B_language);
                    currLanguage = B_language;
                }
            }
        } else {
            if (ALanguage) {
                mModel.startShortSTT(A_language);
                currLanguage = A_language;
                Logger.d("switch language to:" + A_language.toString());
            } else {
                mModel.startShortSTT(B_language);
                currLanguage = B_language;
                Logger.d("switch language to:" + B_language.toString());
            }
        }
    }

    /**
     * Runs before switchASRLanguage, so when currLanguage is null, startShortSTT can be called
     * twice for the same press.
     */
    private void checkLocationChange(boolean ALanguage) {
        if (isLocationChange) {
            if (ALanguage) {
                mModel.startShortSTT(A_language);
            } else {
                mModel.startShortSTT(B_language);
            }
            isLocationChange = false;
        }
    }


    public void stopTTS() {
        mModel.stopTTS();
    }

    /**
     * Drops the pending request for the current session from the timeout queue.
     */
    public void removeQueue() {
        timeOutManager.remove(sessionId);
    }

    /**
     * Replays the translated text of the tapped row. It passes no destination file, so the audio
     * cached under position + 1 is used when present.
     */
    void replay(int position) {
        Language language = list.get(position).getTransLanguage();
        if (language != null) {
            Logger.i("replay language:" + language.toString());
        } else {
            Logger.i("replay language is null");
        }
        stopAllPlay();
        startTTS(position + 1, list.get(position).getTransMessage(), null, language, needSaveFile, list.get(position).getSessionId());
        mView.startPlayAnim();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBusHelper.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterScreen();
        if (timeOutManager != null) {
            timeOutManager.clear();
        }
    }

    /**
     * Every event is matched against the current sessionId field, not against an id carried in the
     * message, except in the synthesis-complete branches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConvEvente(EventMessage msg) {
        if (msg.getMsgcode().equals("msg_asr")) {
            parseASResult((RecognizerReply) msg.getContent());
        } else if (msg.getMsgcode().equals("msg_trans_success")) {
            // While the session is still pending, the reply is rendered with its request, loading
            // is hidden and the session leaves the queue.
            if (timeOutManager.contains(sessionId)) {
                ConvRequest convRequest = getConvRequest(sessionId);
                parseTransResult((TranslateReply) msg.getContent(), convRequest);
                mView.hideLoading();
                timeOutManager.remove(sessionId);
            } else {
                // parseTransResult does nothing when it is given a null request.
                if (getValueFromAllSessions(sessionId)) {
                    parseTransResult((TranslateReply) msg.getContent(), null);
                }
            }
        } else if ("msg_synthesis_complete_pcm".equals(msg.getMsgcode())) {
            String dstfilepath = (String) msg.getContent();
            // Derives the matching .wav name from the synthesized path, for example /a/b.pcm
            // becomes /a/b.wav, and uses it to find the cache key. The entry is replaced with the
            // real path only when a key other than -1 is found.
            String tempString = dstfilepath.substring(0, dstfilepath.lastIndexOf(".")) + ".wav";
            if (needSaveFile) {
                int key = NormalUtils.compare(cacheTTSparse, tempString);
                if (key != -1)
                    cacheTTSparse.put(key, dstfilepath);

            }
            initNeedSaveFile();
        } else if ("msg_synthesis_complete_mp3".equals(msg.getMsgcode())) {
            String dstfilepath = (String) msg.getContent();
            String tempString = dstfilepath.substring(0, dstfilepath.lastIndexOf(".")) + ".wav";
            if (needSaveFile) {
                int key = NormalUtils.compare(cacheTTSparse, tempString);
                if (key != -1)
                    cacheTTSparse.put(key, dstfilepath);

            }
            initNeedSaveFile();
        } else if ("msg_asr_networkerror".equals(msg.getMsgcode())) {

        } else if ("msg_location_change".equals(msg.getMsgcode())) {
            // Consumed by checkLocationChange on the next key press.
            isLocationChange = true;
        } else if ("msg_CLOUD_fail".equals(msg.getMsgcode())) {
            // Hides loading, shows the failure and drops the pending session.
            mView.hideLoading();
            mView.showMessage(mContext.getString(R.string.asr_fail));

            if (timeOutManager.contains(sessionId)) {
                timeOutManager.remove(sessionId);
            }
        } else if (String.valueOf(10118).equals(msg.getMsgcode())) {
            // Passes the current pending request, or null if it is gone, to parseNoDataError.
            ConvRequest request = getConvRequest(sessionId);
            parseNoDataError(request);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSynthesisEvent(EventMessage msg) {
        int sesionId;
        if ("msg_tts_speak_start".equals((msg.getMsgcode()))) {
            sesionId = (Integer) msg.getContent();
            setPlaying(sesionId, true);
        } else if ("msg_tts_speak_stop".equals((msg.getMsgcode()))) {
            sesionId = (Integer) msg.getContent();
            setPlaying(sesionId, false);
        }
    }

    /**
     * Walks the list until the first bean with a matching session. Beans before it are set to not
     * playing, beans after it are left as they are, and the adapter refreshes only when a match
     * was found.
     */
    private void setPlaying(int sessionId, boolean playing) {
        boolean refresh = false;
        int count = list == null ? 0 : list.size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                MessageBean bean = list.get(i);
                if (bean != null) {
                    if (bean.getSessionId() == sessionId) {
                        Logger.i("playingSessionId：" + sessionId);
                        refresh = true;
                        bean.setPlaying(playing);
                        break;
                    } else {
                        bean.setPlaying(false);
                    }
                }
            }
            if (refresh) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A null request is ignored. If key A is still held (status not NONE), streaming recognition
     * is restarted. Otherwise any accumulated text is translated, or, when there is none, loading
     * is cleared and the session dropped.
     */
    private void parseNoDataError(ConvRequest request) {
        if (request != null) {
            if (request.isKeyA() && mView.getKeyStatu() != ConvModel.Key_Statu.NONE) {
                mModel.restartConvStreamASR();
            } else {
                String msg = request.getMsg_asr();
                if (!TextUtils.isEmpty(msg)) {
                    translate(msg, request.getSrcLanguage(), request.getTransLanguage());
                } else {
                    mView.hideLoading();
                    timeOutManager.remove(sessionId);
                }
            }
        }

    }

    /**
     * Starts at 256 until the first key press replaces it with mModel.getSessionId(). Recording,
     * event handling and timeouts all read this shared value.
     */
    int sessionId = 256;

    /**
     * Text is appended to the pending request first, so the translation uses everything recognized
     * so far for the session.
     */
    private void parseASResult(RecognizerReply data) {
        addAsrResultToConvRequest(sessionId, data.getText());
        ConvRequest convRequest = getConvRequest(sessionId);
        // the session may already have been removed (timeout or cloud failure)
        if (convRequest == null) {
            return;
        }
        Logger.d(convRequest.toString());
        params2Trans(convRequest, data);
    }

    /**
     * The target is the side opposite the reply's language id. If the id matches neither side,
     * transLang stays null and is passed on.
     */
    private void params2Trans(ConvRequest convRequest, RecognizerReply data) {
        String resultMsg = convRequest.getMsg_asr();
        Language transLang = null;
        if (data.getLangId() == A_language.getId()) {
            transLang = B_language;
        } else if (data.getLangId() == B_language.getId()) {
            transLang = A_language;
        }
        asrToTrans(data, resultMsg, transLang);
    }

    /**
     * Marking the session true in allSessions makes a later stopRecognition skip arming the
     * timeout. It also lets a translation arriving after the request has left the queue pass the
     * check in onConvEvente.
     */
    private void asrToTrans(RecognizerReply result, String localMsg, Language tranLanguage) {
        Logger.d("translate params:" + "sessionId:" + result.getSession() + " conv stt result:" + result.getText().toString() + " localMsg:" + localMsg);
        if (!TextUtils.isEmpty(localMsg)) {
            translate(result, localMsg, tranLanguage);
            putValueToAllSessions(sessionId, true);
        } else {
            mView.hideLoading();
            timeOutManager.remove(sessionId);
        }

    }

    /**
     * The source language is resolved from the reply's language id through LanguageUtils. When
     * needSaveFile is set, the recognized text is also written to the source text file.
     */
    private void translate(RecognizerReply result, String localMsg, Language tranLanguage) {
        TransRequest transRequest = new TransRequest(sessionId,
                LanguageUtils.getLanguage(result.getLangId(), mContext), tranLanguage, localMsg, "");
        mModel.startTrans(transRequest);
        if (needSaveFile)
            FileUtils.writeStringToFile(FileUtils.getDocumentPath(txt_org_filepath), localMsg, true);


    }

    /**
     * Used by parseNoDataError, where the source and target come from the stored request instead
     * of a recognizer reply.
     */
    private void translate(String localMsg, Language localLang, Language tranLanguage) {
        TransRequest transRequest = new TransRequest(sessionId, localLang, tranLanguage, localMsg, "");
        mModel.startTrans(transRequest);
        if (needSaveFile)
            FileUtils.writeStringToFile(FileUtils.getDocumentPath(txt_org_filepath), localMsg, true);

    }

    /**
     * Partial results are joined with no separator: "Good" then "morning" gives "Goodmorning".
     * Sessions no longer in the queue are ignored.
     */
    private void addAsrResultToConvRequest(int sessionId, String msg) {
        if (timeOutManager.contains(sessionId)) {
            ConvRequest convRequest = timeOutManager.getConvRequest(sessionId);
            if (convRequest.getMsg_asr() == null) {
                convRequest.setMsg_asr(msg);
            } else {
                String message = convRequest.getMsg_asr() + msg;
                convRequest.setMsg_asr(message);
            }
            timeOutManager.updateConvRequest(sessionId, convRequest);
        }

    }


    /**
     * Returns null when the session is not pending.
     */
    private ConvRequest getConvRequest(int sessionId) {
        ConvRequest convRequest = null;
        if (timeOutManager.contains(sessionId)) {
            convRequest = timeOutManager.getConvRequest(sessionId);
        }
        return convRequest;
    }

    /**
     * When the two sides differ, the reply's source language id decides whether the message
     * belongs to side A or side B. When both sides share a language, the request's key flag
     * decides instead.
     */
    private void parseTransResult(TranslateReply transData, ConvRequest convRequest) {
        if (transData != null && convRequest != null) {
            String msg_A_local;
            String msg_A_remote;
            String msg_B_local;
            String msg_B_remote;
            if (A_language.getId() != B_language.getId()) {
                if (transData.getSrcLangId() == A_language.getId()) {
                    msg_A_remote = transData.getResultText();
                    msg_A_local = convRequest.getMsg_asr();
                    transToSynthesis(true, msg_A_local, msg_A_remote, convRequest.getSrcLanguage(), convRequest.getTransLanguage(), convRequest.getSessionId());
                } else if (transData.getSrcLangId() == B_language.getId()) {
                    msg_B_remote = transData.getResultText();
                    msg_B_local = convRequest.getMsg_asr();
                    transToSynthesis(false, msg_B_local, msg_B_remote, convRequest.getSrcLanguage(), convRequest.getTransLanguage(), convRequest.getSessionId());
                }
            } else {
                if (convRequest != null && convRequest.isKeyA()) {
                    msg_A_remote = transData.getResultText();
                    msg_A_local = convRequest.getMsg_asr();
                    transToSynthesis(true, msg_A_local, msg_A_remote, convRequest.getSrcLanguage(), convRequest.getTransLanguage(), convRequest.getSessionId());
                } else {
                    msg_B_remote = transData.getResultText();
                    msg_B_local = convRequest.getMsg_asr();
                    transToSynthesis(false, msg_B_local, msg_B_remote, convRequest.getSrcLanguage(), convRequest.getTransLanguage(), convRequest.getSessionId());

                }
            }
        }


    }

    /**
     * Needs both texts to be non-empty. It adds the bean, writes the translation to
     * txt_trans_filepath whatever needSaveFile is, builds a new audio name, and synthesizes under
     * key getItemCount(), which is the 1-based position of the bean just added.
     */
    private void transToSynthesis(boolean isMy, String localMsg, String transMsg, Language localLanguage, Language remoteLanguage, int sessionId) {
        if (!TextUtils.isEmpty(localMsg) && !TextUtils.isEmpty(transMsg)) {
            notifyAdapter(MessageBean.createBean(mContext, isMy, localLanguage, remoteLanguage, localMsg, transMsg, sessionId));


            FileUtils.writeStringToFile(FileUtils.getDocumentPath(txt_trans_filepath), transMsg, true);
            file_trans_filepath = FileUtils.generateFileName() + "_" + remoteLanguage.getRecognition().getLanguage() + Constants.audio_suffix;
            // 开启语音合成
            startTTS(adapter.getItemCount(), transMsg, file_trans_filepath, remoteLanguage, needSaveFile, sessionId);
        } else {
            Logger.d(" stt result or translate result is null");
        }
    }

    /**
     * The list is updated before the adapter is told, so the refresh already includes the new
     * bean.
     */
    private void notifyAdapter(MessageBean bean) {
        list.add(bean);
        adapter.notifyItemChanged(list.size(), bean);
        adapter.notifyDataSetChanged();
        mView.refresh();
    }


    /**
     * On a cache hit, an existing file is played directly, and a missing file is synthesized again
     * to the cached path. On a miss, the temp path is stored under the position before synthesis
     * starts, so the synthesis-complete handler can find the entry later.
     */
    public void startTTS(int position, String value, String file_dst, Language language, boolean needSaveFile, int sessionId) {
        if (cacheTTSparse.get(position) != null) {
            file_dst = cacheTTSparse.get(position);
            if (file_dst != null) {
                File file = new File(file_dst);
                if (file.exists()) {
                    mModel.playCacheAudio(file_dst, sessionId);
                } else
                    startSynthesis(file_dst, needSaveFile, sessionId, value, language);
            }
        } else {
            cacheTTSparse.put(position, FileUtils.getConvTempPath(file_dst));
            startSynthesis(file_dst, needSaveFile, sessionId, value, language);

        }


    }

    /**
     * The request type depends on two checks: MSG_SYNTHESIS_ONLY when the conversation activity is
     * not in the foreground, MSG_SPEAK_ONLY when it is but needSaveFile is false, and
     * MSG_SPEAK_SYNTHESIS otherwise.
     */
    private void startSynthesis(String file_dst, boolean needSaveFile, int sessionId, String value, Language language) {
        String dstpath = FileUtils.getConvTempPath(file_dst);
        SynthRequestEntity.Synthesis_Type type = SynthRequestEntity.Synthesis_Type.MSG_SPEAK_SYNTHESIS;
        if (!DeviceUtils.isForeground(mContext, ConvSingleActivity.class.getName())) {
            type = SynthRequestEntity.Synthesis_Type.MSG_SYNTHESIS_ONLY;
        } else if (!needSaveFile) {
            type = SynthRequestEntity.Synthesis_Type.MSG_SPEAK_ONLY;
        }
        SynthRequestEntity entity = new SynthRequestEntity();
        entity.setSessionId(sessionId);
        entity.setDstFilePath(dstpath);
        entity.setValue(value);
        entity.setType(type);
        entity.setLanguage(language);
        mModel.startSynthesis(entity);
    }

    /**
     * Listens for screen off and screen on, using the presenter's context.
     */
    private void registerScreen() {
        final IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        mContext.registerReceiver(mBatInfoReceiver, filter);
    }

    private void unRegisterScreen() {
        mContext.unregisterReceiver(mBatInfoReceiver);
    }

    /**
     * Turning the screen off stops all playback and speech. Screen on is received but does
     * nothing.
     */
    private final BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                stopAllPlay();
            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            }
        }
    };

    /**
     * True for any session that has been recorded in allSessions, whatever its stored value.
     */
    public boolean hasHistorySession(int sessionId) {
        return allSessions.containsKey(sessionId);
    }

    /**
     * Unknown ids count as false, so a session that never reached translation reads the same as
     * one stored as false.
     */
    public boolean getValueFromAllSessions(int sessionId) {
        if (allSessions.containsKey(sessionId)) {
            return allSessions.get(sessionId);
        } else {
            return false;
        }
    }

    public void putValueToAllSessions(int sessionId, boolean b) {
        allSessions.put(sessionId, b);
    }


}
