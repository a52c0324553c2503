/*
 * Wraps three models created from one Context: translation, speech synthesis and evaluation.
 * translate runs the translator inside an Observable built by ObservableUtils.handle and returns
 * its Disposable, while synthesis and evaluation start the matching model's work and then attach
 * the caller's callback. onDestroy releases all three models.
 */
package com.fenrorex.education.aipractice.ui.activity;

import android.content.Context;
import android.text.TextUtils;

import com.fenrorex.education.common.entity.evaluation.EvaluateRequest;
import com.fenrorex.education.common.http.ApiCallback;
import com.fenrorex.education.common.listener.IEvaluateCallback;
import com.fenrorex.education.common.listener.ISynthesisAudioCallback;
import com.fenrorex.education.common.model.EvaluateModel;
import com.fenrorex.education.common.model.SynthesisAudioModel;
import com.fenrorex.education.common.model.TranslateModel;
import com.fenrorex.education.common.util.ObservableUtils;
import com.fenrorex.universal.entity.language.Language;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

public class AIPracticeModel implements AIPracticeContract.Model {

    private EvaluateModel mEvaluateModel;
    private SynthesisAudioModel mSynthesisAudioModel;
    private TranslateModel translatorModel;

    public AIPracticeModel(Context context) {
        mEvaluateModel = new EvaluateModel(context);
        mSynthesisAudioModel = new SynthesisAudioModel(context);
        translatorModel = new TranslateModel(context);
    }

    /**
     * Releases each model, skipping any that is null.
     */
    public void onDestroy() {
        if (mEvaluateModel != null) {
            mEvaluateModel.onDestroy();
        }
        if (mSynthesisAudioModel != null) {
            mSynthesisAudioModel.onDestroy();
        }
        if (translatorModel != null) {
            translatorModel.onDestroy();
        }
    }

    @Override
    public Disposable translate(int session, Language mSrcLanguage, Language mDstLanguage, String text, String prefix, ApiCallback<String> callback) {
        // The translate call runs inside subscribe; a non-empty result is emitted to the callback
        // through ObservableUtils.handle.
        return ObservableUtils.handle(callback, new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String translate = translatorModel.translate(session, mSrcLanguage, mDstLanguage, text, prefix);
                if (!TextUtils.isEmpty(translate)) {
                    emitter.onNext(translate);
                } else {
                    emitter.onNext(null);
                }
            }
        });
    }

    @Override
    public void startSynthesisAudio(int session, String text, int languageId, String path, boolean audioPlay, ISynthesisAudioCallback callback) {
        // If the synthesis model is absent, the callback gets error 9000 with the session instead.
        if (mSynthesisAudioModel != null) {
            mSynthesisAudioModel.start(session, text, languageId, path, audioPlay);
            mSynthesisAudioModel.setCallback(callback);
        } else {
            callback.onSynthesisError(9000, session);
        }
    }

    @Override
    public void startEvaluate(EvaluateRequest request, IEvaluateCallback callback) {
        // Same pattern as synthesis: a missing evaluation model yields onError 9000 with a
        // message.
        if (mEvaluateModel != null) {
            mEvaluateModel.startEvaluate(request);
            mEvaluateModel.setCallback(callback);
        } else {
            callback.onError(9000, "mEvaluateModel is null");
        }
    }
}
