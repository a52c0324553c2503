/*
 * Declares the three roles of this screen's MVP split. The activity implements View and calls
 * Presenter.translate for a first recording and Presenter.followRead for a repeat, and View
 * receives synthesisSuccess and evaluateSuccess. Model exposes translation, speech synthesis and
 * evaluation.
 */
package com.fenrorex.education.aipractice.ui.activity;

import com.fenrorex.education.common.entity.evaluation.EvaluateEntity;
import com.fenrorex.education.common.entity.evaluation.EvaluateRequest;
import com.fenrorex.education.common.http.ApiCallback;
import com.fenrorex.education.common.listener.IEvaluateCallback;
import com.fenrorex.education.common.listener.ISynthesisAudioCallback;
import com.fenrorex.education.common.ui.mvp.IModel;
import com.fenrorex.education.common.ui.mvp.IPresenter;
import com.fenrorex.education.common.ui.mvp.IView;
import com.fenrorex.universal.entity.language.Language;

import io.reactivex.disposables.Disposable;

public interface AIPracticeContract {

    interface Model extends IModel {

        /**
         * Returns a Disposable so the caller can cancel the translation; the result arrives
         * through callback.
         */
        Disposable translate(int session, Language mSrcLanguage, Language mDstLanguage, String text, String prefix, ApiCallback<String> callback);

        void startSynthesisAudio(int session, String text, int languageId, String path, boolean audioPlay, ISynthesisAudioCallback callback);

        /**
         * 评测
         */
        void startEvaluate(EvaluateRequest request, IEvaluateCallback callback);

    }

    interface Presenter extends IPresenter {

        void translate(String text, String audioPath, int duration);

        /**
         * text is the reference sentence; path and duration describe the learner's recording.
         */
        void followRead(String text, String path, int duration);
    }

    interface View extends IView {
        /**
         * 合成成功
         */
        void synthesisSuccess(String transText, String compositeText, String audioPath);

        /**
         * 评测成功
         */
        void evaluateSuccess(EvaluateEntity result, String audioPath, int duration);
    }

}
