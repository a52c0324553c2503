/*
 * Shows a passage of text split into clickable sentences, plays each sentence's audio, lets the
 * learner record a repeat for evaluation, and shows a translation with the current piece
 * highlighted. The text arrives through newInstance arguments or updateText and is handed to
 * AnalysisTextsPresenter via createData; the presenter answers through showTextData,
 * showTranslateData, playAudio, isSynthesisAudio and gradeResult. PlayUtils reports back through
 * onPrepared, onCompletion and onError, and onCompletion asks the presenter for the next sentence
 * while isLoop is set, which gives continuous playback. playType, isLoop and the enabled state of
 * the repeat-start layout are shared between these callbacks and the click handler. The host
 * activity must implement OnFragmentInteractionListener, which receives the word-view and
 * repeat-mode switches.
 */
package com.fenrorex.education.study.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.fenrorex.education.common.entity.evaluation.EvaluateEntity;
import com.fenrorex.education.common.ui.BaseMvpFragment;
import com.fenrorex.education.common.ui.widget.audiorecord.RecordAudioButton;
import com.fenrorex.education.common.util.EvaluateUtils;
import com.fenrorex.education.common.util.FileUtils;
import com.fenrorex.education.common.util.NetworkUtils;
import com.fenrorex.education.common.util.PlayUtils;
import com.fenrorex.education.study.R;
import com.fenrorex.education.study.ui.activity.contract.AnalysisTextsContract;
import com.fenrorex.education.study.ui.activity.model.AnalysisTextsModel;
import com.fenrorex.education.study.ui.activity.presenter.AnalysisTextsPresenter;
import com.fenrorex.education.study.ui.widget.TextClickableSpan;
import com.fenrorex.logger.Logger;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>分析课本文本的界面
 *
 */
public class AnalysisTextsFragment extends BaseMvpFragment<AnalysisTextsContract.Presenter>
        implements AnalysisTextsContract.View, View.OnClickListener, PlayUtils.OnPlayListener {

    /**
     * Bundle key under which newInstance stores the text and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * The full text being analysed; showTextData lays its sentence spans over this string by
     * position, so it must match the text the presenter split.
     */
    private String mParam1;

    private ImageView mIvSpeed;
    private TextView mTvSpeed;
    private ImageView mIvPlay;
    private TextView mTvPlay;
    private TextView mTvContent;
    private TextView mTvTranslate;
    private RecordAudioButton mBtnRecord;
    private RelativeLayout mRepeatLayout;
    private RelativeLayout mTextLayout;
    private LinearLayout mRepeatStartLayout;
    /**
     * Host activity, set in onAttach and cleared in onDetach; calls through it are skipped while
     * it is null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * 音频播放工具类
     */
    private PlayUtils mPlayer;
    /**
     * 播放状态
     */
    private static final int TYPE_STOP = 0;
    private static final int TYPE_PLAY = 1;
    private static final int TYPE_PAUSE = 2;
    /**
     * STOP and PAUSE both show the play icon, and only this field tells them apart: the play
     * button resumes a paused clip with start() but asks the presenter to play the current
     * sentence when stopped.
     */
    private int playType = TYPE_STOP;
    /**
     * speed is only ever assigned one of these three constants, so the exact float comparisons in
     * showSpeed and switchSpeed always hit one branch.
     */
    public static final float SPEED_SLOW = 0.8f;
    public static final float SPEED_NORMAL = 1.0f;
    public static final float SPEED_FAST = 1.2f;
    /**
     * 播放语速
     */
    private float speed = SPEED_NORMAL;
    /**
     * When true, onCompletion moves on to the next sentence or back to the first. The play button
     * sets it, while tapping a sentence or starting a repeat recording clears it, so playback
     * stops after the current clip.
     */
    private boolean isLoop = true;
    /**
     * 当前页面是否显示
     */
    private boolean isShow = false;

    /**
     * The framework recreates fragments through this no-argument constructor, so the text travels
     * in the arguments bundle set by newInstance.
     */
    public AnalysisTextsFragment() {
        // Required empty public constructor
    }

    /**
     * Example: newInstance("Hello. How are you?") stores the string under ARG_PARAM1, and onCreate
     * copies it into mParam1 before the views and the presenter use it.
     */
    public static AnalysisTextsFragment newInstance(String param1) {
        AnalysisTextsFragment fragment = new AnalysisTextsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener fails at once with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isShow tracks the resumed state; playAudio and onPrepared read it so audio does not
        // start while the fragment is paused.
        isShow = true;
        if (mPresenter != null){
            mPresenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isShow = false;
        if (mPresenter != null){
            mPresenter.onPause();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @NotNull
    @Override
    public View initView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.study_fragment_analysis_texts, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIvSpeed = view.findViewById(R.id.iv_speed);
        mTvSpeed = view.findViewById(R.id.tv_speed);
        mIvPlay = view.findViewById(R.id.iv_play);
        mTvPlay = view.findViewById(R.id.tv_play);
        mTvContent = view.findViewById(R.id.tv_content);
        mTvTranslate = view.findViewById(R.id.tv_translate);
        mRepeatLayout = view.findViewById(R.id.rl_repeat);
        mTextLayout = view.findViewById(R.id.rl_text);
        mRepeatStartLayout = view.findViewById(R.id.ll_repeat);
        mBtnRecord = view.findViewById(R.id.btn_record);
        // These limits go to RecordAudioButton unchanged, and that widget defines their units, so
        // check it before changing the values.
        mBtnRecord.setMaxRecordTime(30);
        mBtnRecord.setRemainedTime(10);
        mBtnRecord.setMinRecordTime(1000);
        mBtnRecord.setRecordAudioListener(1, new RecordAudioButton.OnAudioCallback() {
            @Override
            public void onError(int result) {
                showMessage(getString(R.string.study_text_recognizer_failed));
                Logger.e("RecordAudioModel  onRecognizerError：" + result);
            }

            @Override
            public void onResult(String audioPath, int lengths) {
                // Evaluation needs the network; without it the recorded file is deleted and the
                // learner is shown a message instead.
                if (NetworkUtils.hasNetwork(getContext())) {
                    mPresenter.startEvaluate(audioPath, lengths);
                } else {
                    FileUtils.delete(audioPath);
                    showMessage(getString(R.string.network_not_to_force));
                }
            }
        });
        // Starting a recording shows the repeat layout in place of the text layout, stop and
        // cancel both restore it, and switchRepeat passes the same state to the host.
        mBtnRecord.setOnRecordChangeListener(new RecordAudioButton.OnRecordListener() {
            @Override
            public void onStart(View v) {
                switchRepeat(true);
            }

            @Override
            public void onStop(View v) {
                switchRepeat(false);
            }

            @Override
            public void onCancel(View v) {
                switchRepeat(false);
            }

            @Override
            public void tooShort(View v) {
                showMessage(getString(R.string.study_time_too_short));
            }
        });
        mTvContent.setOnClickListener(this);
        mRepeatLayout.setOnClickListener(this);
        mRepeatStartLayout.setOnClickListener(this);
        view.findViewById(R.id.ll_speed).setOnClickListener(this);
        view.findViewById(R.id.ll_translate).setOnClickListener(this);
        view.findViewById(R.id.ll_word).setOnClickListener(this);
        view.findViewById(R.id.ll_play).setOnClickListener(this);
        // LinkMovementMethod lets the TextClickableSpan objects added in showTextData receive
        // taps; without it the spans are drawn but cannot be clicked.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The plain, unsplit text shows until the presenter returns the sentences.
        mTvContent.setText(mParam1);
    }

    @Override
    public void setupFragmentComponent() {
        // Creates the presenter and the player; initData and showSpeed use both, so this must run
        // before initData.
        mPresenter = new AnalysisTextsPresenter(getContext(),
                new AnalysisTextsModel(getContext()), this);
        mPlayer = new PlayUtils();
        mPlayer.setPlayListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showSpeed();
        mPresenter.createData(mParam1);
    }

    /**
     * Updates the speed icon and label, then passes the speed to the player even when none of the
     * three branches matched.
     */
    private void showSpeed() {
        if (speed == SPEED_SLOW) {
            mIvSpeed.setImageResource(R.mipmap.study_ic_analysis_speed_low);
            mTvSpeed.setText(R.string.study_text_speed_low);
        } else if (speed == SPEED_NORMAL) {
            mIvSpeed.setImageResource(R.mipmap.study_ic_analysis_speed_medium);
            mTvSpeed.setText(R.string.study_text_speed_medium);
        } else if (speed == SPEED_FAST) {
            mIvSpeed.setImageResource(R.mipmap.study_ic_analysis_speed_high);
            mTvSpeed.setText(R.string.study_text_speed_high);
        }
        mPlayer.setSpeed(speed);
    }

    /**
     * 切换语速
     */
    private void switchSpeed() {
        // Cycles slow to normal to fast and back to slow; for example 1.0f becomes 1.2f on one tap
        // and 0.8f on the next.
        if (speed == SPEED_SLOW) {
            speed = SPEED_NORMAL;
        } else if (speed == SPEED_NORMAL) {
            speed = SPEED_FAST;
        } else if (speed == SPEED_FAST) {
            speed = SPEED_SLOW;
        }
        showSpeed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_speed) {
            switchSpeed();
        } else if (v.getId() == R.id.ll_translate) {
            if (mTvTranslate.getVisibility() == View.VISIBLE) {
                mTvTranslate.setVisibility(View.GONE);
            } else {
                mTvTranslate.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.ll_play) {
            // A playing clip is paused and marked TYPE_PAUSE. A paused clip resumes in place.
            // Otherwise the presenter starts the current sentence. Both resume and start turn
            // looping back on.
            if (mPlayer.isPlaying()) {
                setPlay(TYPE_PAUSE);
                mPlayer.pause();
            } else {
                if (playType == TYPE_PAUSE) {
                    isLoop = true;
                    setPlay(TYPE_PLAY);
                    mPlayer.start();
                } else {
                    isLoop = true;
                    mPresenter.playCur();
                }
            }
        } else if (v.getId() == R.id.ll_repeat) {
            // Starting a repeat first stops any playback, clears isLoop and asks the presenter to
            // cancel its pending delay, so no sentence advances while the learner records.
            if (mPlayer != null && mPlayer.isPlaying()) {
                setPlay(TYPE_STOP);
                mPlayer.stopPlay();
            }
            isLoop = false;
            if (mPresenter != null) {
                mPresenter.cancelDelay();
            }
            mBtnRecord.startAudio();
        } else if (v.getId() == R.id.rl_repeat) {
            // Tapping the repeat layout during recording ends the recording.
            mBtnRecord.stopRecord();
        } else if ( v.getId() == R.id.ll_word) {
            if (mListener != null) {
                mListener.switchWord();
            }
        }
    }

    /**
     * The parameter shadows the isShow field; this method changes only the two layouts and the
     * host's view, never the resumed flag.
     */
    private void switchRepeat(boolean isShow) {
        if (isShow) {
            mTextLayout.setVisibility(View.GONE);
            mRepeatLayout.setVisibility(View.VISIBLE);
        } else {
            mTextLayout.setVisibility(View.VISIBLE);
            mRepeatLayout.setVisibility(View.GONE);
        }
        if (mListener != null) {
            mListener.switchRepeat(isShow);
        }
    }

    @Override
    public void showTextData(List<String> list, int current) {
        // Enabling the layout here makes repeat usable again once new data arrives, even if
        // playAudio or gradeResult disabled it.
        mRepeatStartLayout.setEnabled(true);
        // A null list means the analysis failed, so the unsplit text is shown with no spans.
        if (list == null) {
            showMessage(R.string.study_text_analysis_failed);
            mTvContent.setText(mParam1);
            return;
        }
        int normalColor = ContextCompat.getColor(getContext(), R.color.common_color_black);
        int selectedColor = ContextCompat.getColor(getContext(), R.color.common_color_blue);
        SpannableString spannableString = new SpannableString(mParam1);
        // Sentences are laid end to end from offset 0, so their lengths must add up to no more
        // than mParam1's length. Example: for the text "Hi. Bye." and the list ["Hi. ", "Bye."],
        // the spans are [0,4) and [4,8); with current 1, only the second is blue.
        int start = 0;
        for (int i = 0; i < list.size(); i++) {
            String str = list.get(i);
            int end = start + str.length();
            // index is copied into a final local so each span's click handler reports its own
            // position. A tap stops looping, cancels any recording and tells the presenter which
            // sentence was chosen.
            final int index = i;
            TextClickableSpan span = new TextClickableSpan(current == i ? selectedColor : normalColor, str);
            span.setListener((v, words) -> {
                isLoop = false;
                mBtnRecord.cancelRecord();
                mPresenter.clickItem(index);
            });
            spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = end;
        }
        mTvContent.setText(spannableString);
    }

    @Override
    public void playAudio(String path) {
        // Plays only when the fragment is both visible and resumed, and otherwise drops the
        // request. The repeat-start layout stays disabled until the player reports prepared,
        // completed or failed.
        if (isVisible() && isShow) {
            mRepeatStartLayout.setEnabled(false);
            mPlayer.startPlay(path);
        }
    }

    @Override
    public void isSynthesisAudio() {
        setPlay(TYPE_STOP);
    }

    @Override
    public void showTranslateData(Map<Integer, String> data, int index) {
        Logger.d("=========showTranslateData:" + index);
        int normalColor = ContextCompat.getColor(getContext(), R.color.common_color_black);
        int selectedColor = ContextCompat.getColor(getContext(), R.color.common_color_blue);
        // Both loops walk the same map, so the joined text and the span offsets follow one
        // iteration order; the map's own ordering decides the order the pieces are shown in.
        StringBuilder sb = new StringBuilder();
        for (String value : data.values()) {
            sb.append(value);
        }
        SpannableString spannableString = new SpannableString(sb.toString());
        try {
            int start = 0;
            for (Map.Entry<Integer, String> entry : data.entrySet()) {
                int end = start + entry.getValue().length();
                // An empty value gets no colour span, and the loop moves on to the next entry.
                if (end == start) {
                    continue;
                }
                // The Integer key is unboxed for the comparison, so keys are compared by value
                // with index.
                spannableString.setSpan(new ForegroundColorSpan(index == entry.getKey() ? selectedColor : normalColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = end;
            }
        } catch (Exception e) {
            // A failure while adding spans is only logged, and the text is still shown with
            // whatever spans were set before it.
            e.printStackTrace();
        }
        // runOnUiThread runs setText on the main thread, posting it there or running it at once
        // when already on that thread.
        getActivity().runOnUiThread(() -> mTvTranslate.setText(spannableString));
    }

    @Override
    public void gradeResult(EvaluateEntity result, int errorChange) {
        // The toast is skipped for a null result, but the pass or fail sound still plays according
        // to isPassEvaluation.
        boolean isPass = EvaluateUtils.isPassEvaluation(result);
        if (result != null){
            EvaluateUtils.showToast(getContext(), result);
        }
        mPlayer.playAssetsAudio(mContext, isPass ? "evaluate_yes.wav" : "evaluate_no.wav");
        // After a failed attempt with errorChange at or below zero, and with sentences still left,
        // the repeat-start layout is disabled; the next prepare, completion, error or showTextData
        // enables it again.
        if (!isPass && errorChange <= 0 && mPresenter.hasNext()) {
            mRepeatStartLayout.setEnabled(false);
        }
    }

    @Override
    public void onPrepared() {
        mRepeatStartLayout.setEnabled(true);
        // If the fragment was paused while the clip was preparing, the clip is stopped instead of
        // started.
        if (!isShow) {
            mPlayer.stopPlay();
            return;
        }
        setPlay(TYPE_PLAY);
    }

    @Override
    public void onCompletion() {
        mRepeatStartLayout.setEnabled(true);
        setPlay(TYPE_STOP);
        // With isLoop set, each finished sentence calls playNext while the fragment is visible,
        // and after the last one the presenter returns to the first item.
        if (mPresenter != null && mPresenter.hasNext()) {
            Logger.d("======有下一句  isLoop:" + isLoop + "  ");
            if (isVisible() && isLoop) {
                mPresenter.playNext();
            }
        } else {
            Logger.d("======没有下一句  isLoop:" + isLoop + "  ");
            if (mPresenter != null && isLoop) {
                mPresenter.showFirstItem();
            }
        }
    }

    @Override
    public void onError(String error) {
        mRepeatStartLayout.setEnabled(true);
        // Playback state is reset to stopped before the presenter handles the failure.
        setPlay(TYPE_STOP);
        if (mPresenter != null) {
            mPresenter.playFailed();
        }
    }

    private void setPlay(int playType) {
        this.playType = playType;
        // Only TYPE_PLAY shows the stop icon and text; STOP and PAUSE both show play.
        mIvPlay.setImageResource(playType == TYPE_PLAY ? R.mipmap.study_ic_analysis_stop : R.mipmap.study_ic_analysis_play);
        mTvPlay.setText(playType == TYPE_PLAY ? R.string.study_text_stop : R.string.study_text_play);
    }

    /**
     * Replaces the analysed text, resets the button to stopped and asks the presenter for a new
     * split, after which showTextData redraws the spans over the new string.
     */
    public void updateText(String text) {
        mParam1 = text;
        setPlay(TYPE_STOP);
        mPresenter.createData(mParam1);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            hiddenFragment();
        }
    }

    /**
     * 隐藏Fragment时的处理
     */
    private void hiddenFragment() {
        // A playing clip is paused rather than stopped and marked TYPE_PAUSE, so the next play tap
        // resumes it with start(); an idle player is stopped.
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                setPlay(TYPE_PAUSE);
                mPlayer.pause();
            } else {
                mPlayer.stopPlay();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Leaving the user's view pauses or stops audio in the same way as hiding or stopping the
        // fragment.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            hiddenFragment();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        hiddenFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player and the recording button together with the view; each is
        // null-checked because either may not have been created.
        if (mPlayer != null) {
            mPlayer.onDestroy();
        }
        if (mBtnRecord != null){
            mBtnRecord.destroy();
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * 切换到生词界面
         */
        void switchWord();

        /**
         * 显示/隐藏跟读界面
         *
         * @param isShow true:显示  false：隐藏
         */
        void switchRepeat(boolean isShow);
    }
}
