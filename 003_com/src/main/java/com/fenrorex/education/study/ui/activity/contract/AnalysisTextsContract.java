/*
 * Defines the MVP contract for the sentence-by-sentence text study screen. The Presenter splits
 * content into sentences and asks the Model for a translation and a synthesized audio file for
 * each sentence index. It then pushes the sentence lists, audio paths and evaluation grades back
 * to the View.
 */
package com.fenrorex.education.study.ui.activity.contract;

import com.fenrorex.education.common.entity.evaluation.EvaluateEntity;
import com.fenrorex.education.common.http.ApiCallback;
import com.fenrorex.education.common.listener.ISynthesisAudioCallback;
import com.fenrorex.education.common.ui.mvp.IModel;
import com.fenrorex.education.common.ui.mvp.IPresenter;
import com.fenrorex.education.common.ui.mvp.IView;

import java.util.List;
import java.util.Map;

public interface AnalysisTextsContract {
    interface View extends IView{

        void showTextData(List<String> data, int selectedIndex);

        void playAudio(String path);

        /**
         * Called when the selected sentence has no audio yet and synthesis is starting, before
         * playAudio is called for it.
         */
        void isSynthesisAudio();

        void showTranslateData(Map<Integer, String> data, int index);

        /**
         * mErrorChance is the number of evaluation attempts left for the current sentence after
         * this grade, and result is null when the evaluation failed.
         */
        void gradeResult(EvaluateEntity result, int mErrorChance);
    }

    interface Model extends IModel{

        List<String> getDataList(String content);

        void translateText(int session, String text, ApiCallback<String> callback);

        void startSynthesisAudio(int session, String text, int audioLanguage, String savePath, boolean isAutoPlay, ISynthesisAudioCallback callback);
    }

    interface Presenter extends IPresenter {
        void createData(String content);

        void clickItem(int index);

        void playCur();

        void playNext();

        void playPrev();

        boolean hasNext();

        boolean hasPrev();

        void startEvaluate(String audioPath, int audioTime);

        void playFailed();

        void showFirstItem();

        void cancelDelay();
    }
}
