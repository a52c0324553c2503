/*
 * Runs a spoken practice screen as a chat-like list of rows. A recording made while the dialog's
 * language id is 0 adds the learner's audio row and goes to the presenter's translate. When
 * synthesisSuccess arrives, a row with the translated and composite text is added and played, and
 * the dialog switches to language id 3, so the next recording goes to followRead against
 * mCompositeText. evaluateSuccess adds a pass or fail row, plays a yes or no sound and, on a pass,
 * returns to language id 0; the give-up button does that return without sound. PlayUtils callbacks
 * and mTempPos keep the playing row's animation in step.
 */
package com.fenrorex.education.aipractice.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrorex.education.aipractice.R;
import com.fenrorex.education.aipractice.entity.AIPracticeBean;
import com.fenrorex.education.aipractice.ui.widget.AudioPlayerView;
import com.fenrorex.education.common.entity.evaluation.EvaluateEntity;
import com.fenrorex.education.common.ui.BaseMvpActivity;
import com.fenrorex.education.common.ui.dialog.RecordingDialog;
import com.fenrorex.education.common.util.EvaluateUtils;
import com.fenrorex.education.common.util.PlayUtils;
import com.fenrorex.education.common.util.TimeUtils;
import com.fenrorex.education.common.util.UIUtils;
import com.fenrorex.logger.Logger;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/education3/aipractice")
public class AIPracticeActivity extends BaseMvpActivity<AIPracticePresenter>
        implements AIPracticeContract.View, PlayUtils.OnPlayListener {


    private TextView mTvTopTips;
    private RecyclerView mRecyclerView;
    private Button mRecordButton;
    private ImageView mBtnGiveup;
    private TextView mTvPlaceHolder;
    private TextView mTvBtTips;
    private BaseQuickAdapter<AIPracticeBean, BaseViewHolder> mAdapter;
    /**
     * Composite text from the last synthesisSuccess; it is the reference text passed to followRead
     * while the dialog's language id is not 0.
     */
    private String mCompositeText = "";
    private PlayUtils mPlayer;
    private RecordingDialog mRecordingDialog;
    /**
     * Adapter position of the row whose audio was last started, or -1 for none; setPlayAnim uses
     * it to find the view to animate, and the end of playback or an error resets it.
     */
    private int mTempPos = -1;
    /**
     * The adapter's backing list: addItem appends here and then notifies the adapter.
     */
    private List<AIPracticeBean> mData = new ArrayList<>();

    @Override
    public int initContextView(Bundle savedInstanceState) {
        return R.layout.activity_ai_practice;
    }

    @Override
    public int initTitleRes() {
        return R.string.aipractice_mono;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent() {
        // Builds the presenter, player and views before the dialog and adapter that use them; the
        // player's listener is this activity, so onPrepared, onCompletion and onError drive the
        // row animation.
        mPresenter = new AIPracticePresenter(new AIPracticeModel(this), this);
        mPlayer = new PlayUtils();
        mPlayer.setPlayListener(this);
        mTvPlaceHolder = findViewById(R.id.ai_practice_placeholder);
        mTvBtTips = findViewById(R.id.ai_practice_bt_tips);
        mBtnGiveup = findViewById(R.id.ai_practice_giveup);
        mRecordButton = findViewById(R.id.ai_practice_arb);
        mRecyclerView = findViewById(R.id.ai_practice_rcv);
        mTvTopTips = findViewById(R.id.ai_practice_top_tips);
        mTvTopTips.setVisibility(View.GONE);
        mRecordingDialog = new RecordingDialog(this, R.style.recording_dialog);
        mRecordingDialog.setMaxRecordTime(30);
        mRecordingDialog.setRemainedTime(10);
        mRecordingDialog.setMinRecordTime(1000L);
        // Starting at language id 0 sends the first recording down the translate path.
        mRecordingDialog.setLangId(0);
        mRecordingDialog.setStatusChangeListener(new RecordingDialog.OnRecordingStatusChangeListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {
                // A stopped recording shows loading; the empty-text and error paths below hide it.
                showLoading();
            }

            @Override
            public void onCancel() {
                // The placeholder shown when recording began is hidden by a task posted to the UI
                // thread, as are the matching hides in the result callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTvPlaceHolder.setVisibility(View.GONE);
                    }
                });
            }
        });
        mRecordingDialog.setOnRecordingResultCallback(new RecordingDialog.OnRecordingResultCallback() {
            @Override
            public void onSuccess(String text, String audioPath, int duration) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTvPlaceHolder.setVisibility(View.GONE);
                    }
                });
                // Empty recognized text adds no row: loading is hidden and a no-speech message is
                // shown.
                if (!TextUtils.isEmpty(text)) {
                    // Language id 0: the learner's recording becomes a type 2 row with status 0
                    // (no icon), then the text is sent for translation.
                    if (mRecordingDialog.getLangId() == 0) {

                        AIPracticeBean aiPracticeBean = new AIPracticeBean();
                        aiPracticeBean.setAudioPath(audioPath);
                        aiPracticeBean.setDuration(duration);
                        aiPracticeBean.setStatus(0);
                        aiPracticeBean.setType(2);
                        addItem(aiPracticeBean);

                        mPresenter.translate(text, audioPath, duration);
                    } else {
                        // Any other language id: the recording is scored against the stored
                        // composite text.
                        mPresenter.followRead(mCompositeText, audioPath, duration);
                    }
                } else {
                    hideLoading();
                    showMessage(R.string.aipractice_record_no_talk);
                }
            }

            @Override
            public void onError(int state, String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTvPlaceHolder.setVisibility(View.GONE);
                    }
                });
                hideLoading();
                // State 20001 gets its own message; any other state gets the recognizer-failed
                // message and is logged.
                if (state == 20001) {
                    showMessage(R.string.network_not_to_force);
                } else {
                    showMessage(R.string.aipractice_recognizer_failed);
                    Logger.e("RecordAudioModel  onRecognizerError：" + state);
                }
            }
        });

        mRecordButton.setOnClickListener(v -> {
            // A true result from dblClick(500) drops the click before any playback is stopped or
            // recording started.
            if (TimeUtils.INSTANCE.dblClick(500)) {
                return;
            }
            // A playing row stops animating and the player stops, so playback ends before
            // recording starts.
            if (mTempPos != -1) {
                setPlayAnim(false);
            }
            if (mPlayer != null && mPlayer.isPlaying()) {
                mPlayer.stopPlay();
            }
            // With more than one row, the list jumps to the last row.
            if (mAdapter.getItemCount() > 1) {
                mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
            }
            // Each result path (success, error or cancel) hides the placeholder again.
            mTvPlaceHolder.setVisibility(View.VISIBLE);
            mRecordingDialog.show();
            mRecordingDialog.startRecord();
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One item layout holds both row styles; convert shows type_1 for type 1 items and type_2
        // for all others.
        mAdapter = new BaseQuickAdapter<AIPracticeBean, BaseViewHolder>(R.layout.item_aipractice, mData) {
            @Override
            public void convert(BaseViewHolder helper, AIPracticeBean item) {
                LinearLayout type1View = helper.getView(R.id.type_1);
                LinearLayout type2View = helper.getView(R.id.type_2);
                if (item.getType() == 1) {
                    type1View.setVisibility(View.VISIBLE);
                    type2View.setVisibility(View.GONE);

                    AudioPlayerView receiveAudio = helper.getView(R.id.enstr);
                    receiveAudio.setDrawableLocation(5, 2);
                    receiveAudio.setText(item.getEnStr());

                    helper.setText(R.id.zhstr, item.getZhStr());
                    // Rebinding restores the animation when this row is the one whose audio is
                    // playing.
                    if (helper.getLayoutPosition() == mTempPos && mPlayer != null && mPlayer.isPlaying()) {
                        receiveAudio.startAnim();
                    } else {
                        receiveAudio.stopAnim();
                    }
                } else {
                    type2View.setVisibility(View.VISIBLE);
                    type1View.setVisibility(View.GONE);
                    ImageView statusView = helper.getView(R.id.status);
                    // Status 1 shows the success icon, 2 the error icon, and anything else, such
                    // as the 0 set on a new recording, hides it.
                    if (item.getStatus() == 1) {
                        statusView.setVisibility(View.VISIBLE);
                        statusView.setImageResource(R.mipmap.aipractice_ic_success);
                    } else if (item.getStatus() == 2) {
                        statusView.setVisibility(View.VISIBLE);
                        statusView.setImageResource(R.mipmap.aipractice_ic_error);
                    } else {
                        statusView.setVisibility(View.GONE);
                    }
                    AudioPlayerView sendAudio = helper.getView(R.id.sendaudio);
                    sendAudio.setDrawableLocation(5, 1);
                    // For example, a duration of 5 is shown as 5''.
                    sendAudio.setText(item.getDuration() + "''");
                }
                // Both audio views forward their clicks to onItemChildClickListener, which plays
                // the tapped row.
                helper.setText(R.id.tips, item.getTips())
                        .addOnClickListener(R.id.enstr)
                        .addOnClickListener(R.id.sendaudio);
            }
        };
        // Shown while the list has no rows.
        mAdapter.setEmptyView(getEmptyView(getString(R.string.aipractice_hold_down)));
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Giving up acts as a silent pass: it resets to language id 0 and hides this button.
        mBtnGiveup.setOnClickListener(l -> followReadCallback(true, false));
    }


    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            //增加防抖
            if (TimeUtils.INSTANCE.dblClick(200)) {
                return;
            }
            // Playing by position toggles, so a second tap on the playing row stops it.
            playAudioByPos(position);
        }
    };

    /**
     * Inflates the empty-list view and puts the given tip in its tv_retry text.
     */
    private View getEmptyView(String tip) {
        View inflate = getLayoutInflater().inflate(R.layout.view_aipractice_list_empty_layout, null);
        TextView textView = inflate.findViewById(R.id.tv_retry);
        textView.setText(tip);
        return inflate;
    }

    /**
     * Switches to follow-read mode: shows give-up, changes the bottom tip, sets language id 3 and
     * stores the text that later recordings are scored against. audioPath and transText are not
     * used here.
     */
    private void compositeSuccess(String audioPath, String transText, String compositeText) {
        mBtnGiveup.setVisibility(View.VISIBLE);
        mTvBtTips.setText(getString(R.string.aipractice_follow_down));
        mRecordingDialog.setLangId(3);
        mCompositeText = compositeText;
    }

    /**
     * Ends a follow-read attempt: playSound picks the yes or no asset by isPass; only a pass
     * leaves follow-read mode, so a fail keeps language id 3 for another try.
     */
    private void followReadCallback(boolean isPass, boolean playSound) {
        if (playSound) {
            mPlayer.playAssetsAudio(mContext, isPass ? "aipractice_yes.wav" : "aipractice_no.wav");
        }
        if (isPass) {
            mBtnGiveup.setVisibility(View.GONE);
            mTvBtTips.setText(getString(R.string.aipractice_follow_chinese));
            mRecordingDialog.setLangId(0);
        }
    }

    /**
     * Appends to the backing list, refreshes the adapter and scrolls to the new last index; with
     * three rows it scrolls to index 2.
     */
    private void addItem(AIPracticeBean aiPracticeBean) {
        mData.add(aiPracticeBean);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(mAdapter.getData().size() - 1);
    }


    @Override
    public void onPrepared() {
        // Playback is ready, so the row at mTempPos starts its animation.
        setPlayAnim(true);
    }

    @Override
    public void onCompletion() {
        setPlayAnim(false);
        // Reset here as well, because setPlayAnim clears mTempPos only when it found the row's
        // view.
        mTempPos = -1;
    }

    @Override
    public void onError(String error) {
        setPlayAnim(false);
        mTempPos = -1;
    }

    @Override
    public void synthesisSuccess(String transText, String compositeText, String audioPath) {
        AIPracticeBean aiPracticeBean = new AIPracticeBean();
        aiPracticeBean.setAudioPath(audioPath);
        aiPracticeBean.setDuration(0);
        aiPracticeBean.setStatus(0);
        aiPracticeBean.setZhStr(transText);
        aiPracticeBean.setEnStr(compositeText);
        aiPracticeBean.setType(1);
        aiPracticeBean.setTips(getString(R.string.aipractice_follow_mono));
        addItem(aiPracticeBean);
        compositeSuccess(audioPath, transText, compositeText);

        //合成成功后播放音频
        playAudioByPos(mAdapter.getItemCount() - 1);
    }

    /**
     * Stops the old row's animation and records position as mTempPos, then either stops playback
     * (the same row is already playing) or starts the row's audio; onPrepared later starts the
     * animation.
     */
    private void playAudioByPos(int position) {
        String audioPath;// 需要播放的音频
        // The previous position is saved first because setPlayAnim(false) may set mTempPos to -1.
        int pos = mTempPos;
        AIPracticeBean aiPracticeBean = mAdapter.getItem(position);
        if (aiPracticeBean == null) {
            return;
        }

        if (mTempPos != -1) {
            setPlayAnim(false);
        }
        mTempPos = position;
        audioPath = aiPracticeBean.getAudioPath();
        if (mPlayer == null) {
            return;
        }
        Logger.d("====" + mPlayer.isPlaying() + "  pos:" + pos + "  position:"+ position);
        // Example: if row 2 is playing and row 2 is tapped, playback stops; if row 2 is playing
        // and row 4 is tapped, row 4's audio starts.
        if (mPlayer.isPlaying() && pos == position) {
            mPlayer.stopPlay();
        } else {
            mPlayer.startPlay(audioPath);
        }

    }

    /**
     * Starts or stops the animation on the row at mTempPos; type 1 rows animate the enstr view and
     * others the sendaudio view. Any exception is logged, not thrown.
     */
    private void setPlayAnim(boolean play) {
        try {
            //设置播放动画
            AIPracticeBean aiPracticeBean = mAdapter.getItem(mTempPos);
            if (aiPracticeBean == null) {
                return;
            }
            View audioPlayerView;// 需要播放动画的 item
            audioPlayerView = mAdapter.getViewByPosition(mTempPos, aiPracticeBean.getType() == 1 ? R.id.enstr : R.id.sendaudio);
            Logger.d("setPlayAnim  :" + (audioPlayerView != null ? (audioPlayerView instanceof AudioPlayerView) : null));
            // When no audio view is found, nothing changes and mTempPos is kept.
            if (null != audioPlayerView && audioPlayerView instanceof AudioPlayerView) {
                if (play) {
                    ((AudioPlayerView)audioPlayerView).startAnim();
                } else {
                    ((AudioPlayerView)audioPlayerView).stopAnim();
                    // Stopping clears the tracked row; starting keeps it for the later stop.
                    mTempPos = -1;
                }
            }
        } catch (Exception e) {
            Logger.e("setPlayAnim error:" + e.toString());
        }
    }

    @Override
    public void evaluateSuccess(EvaluateEntity result, String audioUrl, int duration) {
        EvaluateUtils.showToast(this, result);

        boolean isPass = EvaluateUtils.isPassEvaluation(result);
        AIPracticeBean aiPracticeBean = new AIPracticeBean();
        aiPracticeBean.setAudioPath(audioUrl);
        aiPracticeBean.setDuration(duration);
        aiPracticeBean.setStatus(isPass ? 1 : 2);
        aiPracticeBean.setTips(UIUtils.INSTANCE.getString(isPass ? R.string.aipractice_follow_success : R.string.aipractice_follow_failed));
        aiPracticeBean.setType(2);
        addItem(aiPracticeBean);

        followReadCallback(isPass, true);
    }

    @Override
    public void onDestroy() {
        if (mPlayer != null) {
            mPlayer.onDestroy();
        }
        if (mRecordingDialog != null) {
            mRecordingDialog.destroy();
        }
        super.onDestroy();
    }
}
