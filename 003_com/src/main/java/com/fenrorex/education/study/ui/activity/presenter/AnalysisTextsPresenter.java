/*
 * Drives the sentence-by-sentence reading screen: createData splits the content into sentences,
 * translates them in order, and after one second selects and plays the first. Selecting a sentence
 * resets its three evaluation chances, refreshes both lists, and plays the cached synthesized
 * audio or synthesizes it on demand. A recording of the current sentence is scored by an
 * EvaluateModel that exists only between onResume and onPause. Each score uses up a chance and may
 * advance after two seconds; data, mTranslateData and mAudioData are all keyed by sentence index,
 * and currentIndex ties them together.
 */
package com.fenrorex.education.study.ui.activity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenrorex.education.common.entity.evaluation.EvaluateEntity;
import com.fenrorex.education.common.entity.evaluation.EvaluateRequest;
import com.fenrorex.education.common.http.ApiCallback;
import com.fenrorex.education.common.listener.IEvaluateCallback;
import com.fenrorex.education.common.listener.ISynthesisAudioCallback;
import com.fenrorex.education.common.model.EvaluateModel;
import com.fenrorex.education.common.ui.mvp.BasePresenter;
import com.fenrorex.education.common.util.EvaluateUtils;
import com.fenrorex.education.common.util.FileUtils;
import com.fenrorex.education.common.util.ObservableUtils;
import com.fenrorex.education.common.util.audio.Pcm2WavUtil;
import com.fenrorex.education.study.R;
import com.fenrorex.education.study.ui.activity.contract.AnalysisTextsContract.Model;
import com.fenrorex.education.study.ui.activity.contract.AnalysisTextsContract.Presenter;
import com.fenrorex.education.study.ui.activity.contract.AnalysisTextsContract.View;
import com.fenrorex.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AnalysisTextsPresenter extends BasePresenter<Model, View> implements Presenter {

    private Context context;
    /**
     * One request object is reused for every evaluation: language and category are fixed in the
     * constructor, and only the text, audio path and duration change per call.
     */
    private EvaluateRequest evaluateBody = new EvaluateRequest();
    private EvaluateModel mEvaluationModel;
    private List<String> data = new ArrayList<>();//文章内容
    private Map<Integer, String> mAudioData = new LinkedHashMap<>();//文章中的每个语句合成的音频路径
    private Map<Integer, String> mTranslateData = new LinkedHashMap<>();//文章中的每个语句翻译后的数据
    /**
     * switchItem resets this to 3, so chances are counted per sentence rather than per session.
     */
    private int mErrorChance = 3;//剩余评测机会
    private int currentIndex = 0;//当前播放的语句
    /**
     * Holds only the pending auto-advance after a grade, so cancelDelay stops advancing without
     * touching the other subscriptions.
     */
    private Disposable delayDisposable;

    public AnalysisTextsPresenter(Context context, Model model, View rootView) {
        super(model, rootView);
        this.context = context;
        evaluateBody.setLanguage("language_en");
        evaluateBody.setCategory("category_sentence");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recreated on each resume because onPause destroys it; while paused, startEvaluate just
        // deletes the recording.
        mEvaluationModel = new EvaluateModel(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mEvaluationModel != null) {//销毁评测接口
            mEvaluationModel.onDestroy();
            mEvaluationModel = null;
        }
    }

    @Override
    public void createData(String picture) {
        // 根据内容处理数据
        createTextData(picture);

        // Stops when splitting produced no sentences, and in that case mTranslateData is not
        // cleared, because that happens only in createTranslateData.
        if(data.isEmpty()){
            return;
        }

        //生成中文翻译内容
        createTranslateData();

        // This delayed first selection is registered through addDisposable, not delayDisposable,
        // so cancelDelay does not stop it.
        addDisposable(Observable.just(true)
                .delay(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    switchItem(0, true);//选中第一个item,并播放语音,空格算一个语句
                }));
    }

    @Override
    public void clickItem(int index) {
        switchItem(index, true);
    }

    @Override
    public void playNext() {
        // Wraps around from the last sentence to index 0; for example, with 5 sentences and
        // currentIndex 4, hasNext is false and index 0 is played.
        switchItem(hasNext() ? currentIndex + 1 : 0, true);
    }

    @Override
    public void playCur() {
        switchItem((currentIndex < data.size() && currentIndex >= 0) ? currentIndex : 0, true);
    }

    @Override
    public void showFirstItem() {
        switchItem(0, false);
    }

    @Override
    public void playPrev() {
        // Wraps the other way, so from index 0 it jumps to the last sentence.
        switchItem(hasPrev() ? currentIndex - 1 : data.size() - 1, true);
    }

    @Override
    public boolean hasNext() {
        return currentIndex + 1 < data.size();
    }

    @Override
    public boolean hasPrev() {
        return currentIndex - 1 >= 0;
    }

    @Override
    public void startEvaluate(String audioPath, int audioTime) {
        // The recording is deleted whenever it cannot be evaluated, so callers need not clean it
        // up on these paths.
        if (currentIndex < 0 || currentIndex >= data.size()) {
            FileUtils.delete(audioPath);
            return;
        }

        if(mEvaluationModel == null || evaluateBody == null){
            FileUtils.delete(audioPath);
            return;
        }

        if(mRootView != null){
            mRootView.showLoading();
        }
        evaluateBody.setText(data.get(currentIndex));
        evaluateBody.setAudioPath(audioPath);
        evaluateBody.setDuration(audioTime);
        mEvaluationModel.startEvaluate(evaluateBody);
        // Both a result and an error end in showGradeResult, so a failed evaluation also hides the
        // loading view and uses up a chance.
        mEvaluationModel.setCallback(new IEvaluateCallback() {
            @Override
            public void onResult(EvaluateEntity result) {
                showGradeResult(result);
            }

            @Override
            public void onError(int code, String message) {
                if (mRootView != null) {
                    // Code -6 gets a network message, and every other code, -1 included, gets the
                    // generic evaluation-failed message.
                    if (-6 == code) {
                        mRootView.showMessage(R.string.network_not_to_force);
                    } else if (-1 == code) {
                        mRootView.showMessage(R.string.study_text_evaluate_failed);
                    } else {
                        mRootView.showMessage(R.string.study_text_evaluate_failed);
                    }
                }

                showGradeResult(null);
            }
        });
    }

    @Override
    public void playFailed() {
        // Dropping the cached path makes the next selection of this sentence synthesize it again
        // instead of replaying the file that failed.
        if(mAudioData.containsKey(currentIndex)){
            mAudioData.remove(currentIndex);
        }
    }

    @Override
    public void cancelDelay(){
        if(delayDisposable != null && !delayDisposable.isDisposed()){
            delayDisposable.dispose();
            delayDisposable = null;
        }
    }

    /**
     * 显示评测结果
     */
    private void showGradeResult(EvaluateEntity result) {
        // For example, after switchItem sets 3, three failed attempts leave 2, 1 and then 0, and
        // at 0 the delayed handler moves on even though the score failed.
        mErrorChance--;//每次评测减去一次机会
        if (mRootView != null) {//刷新UI
            mRootView.hideLoading();
            mRootView.gradeResult(result, mErrorChance);
        }

        // Cancels a still-pending advance from an earlier grade so only the latest result decides
        // whether to move on; the pass check below is computed now, and a null result counts as
        // not passed.
        cancelDelay();
        //评测结果通过，直接播放下一个
        delayDisposable = Observable.just(result != null && EvaluateUtils.isPassEvaluation(result.total_score))
                .delay(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // On the last sentence nothing happens even on a pass, because playNext
                        // would otherwise wrap to the first sentence.
                        if(hasNext()){
                            playNext();
                        }
                    } else {
                        if(mErrorChance <= 0){//评测机会用完时，直接播放下一个
                            if(hasNext()){
                                playNext();
                            }
                        }
                    }
                });
    }

    private void switchItem(int index, boolean autoPlay) {
        this.currentIndex = index;
        // Any selection, including showFirstItem without playback, restores the full three
        // evaluation chances.
        mErrorChance = 3;
        ((View) mRootView).showTextData(data, index);//刷新显示语句列表
        ((View) mRootView).showTranslateData(mTranslateData, index);//刷新显示翻译列表

        if(!autoPlay){
            return;
        }
        String path = mAudioData.get(index);//获取当前语句的合成结果文件
        // A "" entry, stored when synthesis failed or the sentence was blank, counts as not
        // synthesized, so that sentence is synthesized again with autoPlay on each selection.
        if(TextUtils.isEmpty(path)){//当前语句还未合成
            //当前item正在语音合成
            ((View) mRootView).isSynthesisAudio();
            //如果还没合成，则做实时合成任务
            synthesisAudio(index, false, true);
        }else {
            //当前item语句已合成，则直接播放
            ((View) mRootView).playAudio(path);
        }
    }

    /**
     * 将语句放入到列表中
     */
    private void createTextData(String picture) {
        currentIndex = 0;
        // Resets the selection and cached audio paths before loading, so audio cached for a
        // previous text is not reused for a sentence at the same index.
        data.clear();
        mAudioData.clear();
        // Index -1 in the showTextData calls below shows the list with nothing selected, and the
        // first selection comes from the delayed call in createData.
        data.addAll(((Model)mModel).getDataList(picture));//获取语句列表
        if (data.isEmpty()) {
            ((View) mRootView).showTextData(null, -1);
            return;
        }

        //显示语句列表
        ((View) mRootView).showTextData(data, -1);
    }

    /**
     * 生成翻译数据
     */
    private void createTranslateData() {
        if(data.isEmpty()){
            return;
        }

        mTranslateData.clear();
        // Translation runs in sequence: translateComplete for index i starts i + 1, and the View
        // gets the full map only after the last one; with 3 sentences the order is 0, 1, 2, then
        // showTranslateData(map, -1).
        translateData(0);
    }

    private void translateData(int position){
        if(mModel == null){
            return;
        }

        if(position >= data.size()){
            return;
        }

        String text = data.get(position);
        if(TextUtils.isEmpty(text)) {
            // Blank sentences and failed translations store a single space, which keeps one entry
            // per index and lets the chain continue.
            translateComplete(position, " ");
            return;
        }
        ((Model) mModel).translateText(position, text, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                translateComplete(position, data);
            }

            @Override
            public void onFailed(int errorCode) {
                translateComplete(position, " ");//翻译失败时，用空格填充
            }
        });
    }

    private void translateComplete(int position, String data){
        mTranslateData.put(position, data);
        if(position + 1 < this.data.size()) {
            translateData(position + 1);
        }
        else if(mRootView != null){
            ((View) mRootView).showTranslateData(mTranslateData, -1);//刷新翻译列表
        }
    }

    private void createAudioData(){
        if(data.isEmpty()){
            return;
        }

        mAudioData.clear();
        synthesisAudio(0, true, false);
    }

    private void synthesisAudio(int position, boolean isNext, boolean autoPlay){
        if(mModel == null){
            return;
        }

        if(position >= data.size()){
            return;
        }

        String text = data.get(position);
        // Whitespace-only text is never sent to the synthesizer; its entry becomes "", and that is
        // what playAudio receives when autoPlay applies.
        if(TextUtils.isEmpty(text) || text.trim().length() == 0) {
            synthesisComplete(position, "", isNext, autoPlay);
            return;
        }
        // Each synthesis writes to a new file under FileUtils.PATH_TEMP, which onDestroy deletes.
        // The position is passed as the session, and the callbacks use the returned session as the
        // sentence index.
        String path = FileUtils.createFile(FileUtils.PATH_TEMP, FileUtils.getAudioFileName("mp3"));
        ((Model) mModel).startSynthesisAudio(position, text, 3, path, false, new ISynthesisAudioCallback() {
            @Override
            public void onSynthesisResult(int session, int audioType, String audioPath) {
                if(audioType == 1) {//返回MP3音频数据
                    // Even the MP3 case, which needs no conversion, completes through
                    // ObservableUtils.handle, the same way as the error and PCM cases.
                    addDisposable(ObservableUtils.handle(new ApiCallback<Boolean>(){

                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            synthesisComplete(session, audioPath, isNext, autoPlay);
                        }},
                            emitter -> {
                                emitter.onNext(true);
                            }));
                }else if(audioType == 2){//返回PCM格式
                    // PCM output is converted to a WAV file before it is recorded, and audio types
                    // other than 1 and 2 leave the index without an entry.
                    pcm2Wav(session, audioPath, isNext, autoPlay);
                }
            }

            @Override
            public void onSynthesisError(int errCode, int session) {
                Logger.e("语音合成失败:" + errCode + "  session:" + session);
                addDisposable(ObservableUtils.handle(new ApiCallback<Boolean>(){

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        synthesisComplete(session, "", isNext, autoPlay);
                    }},
                        emitter -> {
                            emitter.onNext(true);
                        }));
            }
        });
    }

    private void pcm2Wav(int position, String audioPath, boolean isNext, boolean autoPlay){
        String out_path = FileUtils.PATH_TEMP + "/" + FileUtils.getAudioFileName("wav");
        addDisposable(ObservableUtils.handle(new ApiCallback<Boolean>(){

                    @Override
                    public void onSuccess(Boolean result) {
                        synthesisComplete(position, out_path, isNext, autoPlay);
                    }

                    public void onFinish() {

                    }

                    @Override
                    public void onFailed(int errorCode) {
                        Logger.e("Pcm2Wav error:" + errorCode);
                        synthesisComplete(position, "", isNext, autoPlay);
                    }
                },
                emitter -> {
                    // Conversion counts as a success only when the WAV file exists and is
                    // non-empty; otherwise an exception is thrown instead of emitting, so
                    // onSuccess is not called.
                    if(Pcm2WavUtil.mergeFileToWAVFile(new File(audioPath), out_path, 16000)){
                        File f = new File(out_path);
                        if(f.exists() && f.length() != 0) {
                            emitter.onNext(true);
                            return;
                        }
                    }

                    throw new IllegalAccessException("PCM转WAV失败!");
                }));
    }

    private void synthesisComplete(int position, String outputPath, boolean isNext, boolean autoPlay){
        // Results are stored even after the user has moved to another sentence, but they are
        // played only when autoPlay was requested and position still equals currentIndex.
        mAudioData.put(position, outputPath);
        if(autoPlay && position == currentIndex) {
            if(mRootView != null) {
                ((View) mRootView).playAudio(outputPath);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        cancelDelay();
        // Removes the synthesized and converted audio files that were created under PATH_TEMP
        // while this screen was open.
        FileUtils.deleteDir(FileUtils.PATH_TEMP, false);
        context = null;
    }
}
