/*
 * Drives the AI practice screen. translate sends the original text to the model, composite turns
 * the translation into speech, and pcm2Wav converts raw audio into WAV before the view gets both
 * texts and an audio path. followRead sends a recording for sentence scoring. Each callback checks
 * mRootView first, so results that arrive after the view is gone are dropped, and each completed
 * request hides the loading indicator before it reports. Temporary audio is written under
 * FileUtils.PATH_TEMP, which onDestroy clears.
 */
package com.fenrorex.education.aipractice.ui.activity;

import com.fenrorex.education.aipractice.R;
import com.fenrorex.education.common.entity.evaluation.EvaluateEntity;
import com.fenrorex.education.common.entity.evaluation.EvaluateRequest;
import com.fenrorex.education.common.http.ApiCallback;
import com.fenrorex.education.common.listener.IEvaluateCallback;
import com.fenrorex.education.common.listener.ISynthesisAudioCallback;
import com.fenrorex.education.common.ui.mvp.BasePresenter;
import com.fenrorex.education.common.util.FileUtils;
import com.fenrorex.education.common.util.ObservableUtils;
import com.fenrorex.education.common.util.audio.Pcm2WavUtil;
import com.fenrorex.logger.Logger;
import com.fenrorex.universal.app.FenrorexApplication;
import com.fenrorex.universal.entity.language.Language;
import com.fenrorex.universal.utils.ConfigUtils;

import java.io.File;

/**
 * AI课堂界面的 Presenter
 */

public class AIPracticePresenter extends BasePresenter<AIPracticeContract.Model, AIPracticeContract.View> implements AIPracticeContract.Presenter {

    public AIPracticePresenter(AIPracticeContract.Model model, AIPracticeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void translate(final String transText, final String audioPath, final int duration) {
        if (mModel != null) {
            // Source and target languages are looked up on every call rather than cached, so each
            // request uses whatever configuration holds at that moment.
            Language from = ConfigUtils.INSTANCE.getLanguage(FenrorexApplication.getFenrorexContext(), 0);
            Language to = ConfigUtils.INSTANCE.getLanguage(FenrorexApplication.getFenrorexContext(), 3);
            mModel.translate(99, from, to, transText, "", new ApiCallback<String>() {
                @Override
                public void onSuccess(String responseBody) {
                    // The response body is used directly as the translated text and passed, with
                    // the original, to speech synthesis; the loading indicator stays visible until
                    // synthesis reports.
                    composite(transText, responseBody);
                }

                @Override
                public void onFailed(int errorCode) {
                    if (mRootView == null) {
                        return;
                    }
                    mRootView.hideLoading();
                    mRootView.showMessage(R.string.aipractice_translate_error);
                }
            });
        }
    }

    /**
     * 合成
     *
     * @param transText     原文文本
     * @param compositeText 译文文本
     */
    private void composite(final String transText, final String compositeText) {
        if (mModel == null) {
            return;
        }
        // A new mp3 file in the temp directory is the synthesis target; it lives under PATH_TEMP
        // with the other generated audio.
        String path = FileUtils.createFile(FileUtils.PATH_TEMP, FileUtils.getAudioFileName("mp3"));
        mModel.startSynthesisAudio(1, compositeText, 3, path, false, new ISynthesisAudioCallback() {
            @Override
            public void onSynthesisResult(int state, int audioType, String audioPath) {
                // Type 1 audio goes straight to the view, while type 2 is routed through pcm2Wav,
                // so the view learns of success only after the conversion has finished.
                if (audioType == 1) {
                    if (mRootView == null) {
                        return;
                    }
                    mRootView.hideLoading();
                    mRootView.synthesisSuccess(transText, compositeText, audioPath);

                } else if (audioType == 2) {
                    pcm2Wav(audioPath, transText, compositeText);
                }
            }

            @Override
            public void onSynthesisError(int state, int errorCode) {
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                mRootView.showMessage(R.string.aipractice_synthesis_error);
            }
        });
    }

    /**
     * pcm转化wav
     *
     * @param audioPath     音频路径
     * @param transText     原文
     * @param compositeText 译文
     */
    private void pcm2Wav(String audioPath, final String transText, final String compositeText) {
        // The WAV output gets its own new temp file, and this path, not the synthesis path, is
        // what the success callback hands to the view.
        final String out_path = FileUtils.createFile(FileUtils.PATH_TEMP, FileUtils.getAudioFileName("wav"));
        // The converter reads from the synthesis path with its suffix switched to pcm.
        String wavAppPath = FileUtils.renameSuffix(audioPath, "pcm");
        // The conversion runs through ObservableUtils.handle, and the result is registered with
        // addDisposable so the presenter keeps track of it.
        addDisposable(ObservableUtils.handle(new ApiCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean responseBody) {
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                mRootView.synthesisSuccess(transText, compositeText, out_path);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailed(int errorCode) {
                Logger.e("Pcm2Wav error:" + errorCode);
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                mRootView.showMessage(R.string.aipractice_synthesis_error);
            }
        }, emitter -> {
            boolean isOk = Pcm2WavUtil.mergeFileToWAVFile(new File(wavAppPath), out_path, 16000);
            // Success needs both a true result from the converter and a non-empty output file;
            // either failure throws, so onNext(true) is never emitted for a bad conversion.
            if (!isOk) {
                throw new IllegalAccessException("PCM转WAV失败!");
            }
            File file = new File(out_path);
            if (file.exists() && file.length() != 0) {
                emitter.onNext(true);
            } else {
                throw new IllegalAccessException("PCM转WAV失败!");
            }
        }));
    }

    @Override
    public void followRead(String transTxt, final String audioPath, final int duration) {
        // The request is fixed to sentence-level English scoring; only the text, recording path
        // and duration change from call to call.
        EvaluateRequest body = new EvaluateRequest();
        body.setCategory("category_sentence");
        body.setLanguage("language_en");
        body.setText(transTxt);
        body.setAudioPath(audioPath);
        body.setDuration(duration);
        if (mModel != null) {
            mModel.startEvaluate(body, new IEvaluateCallback() {
                @Override
                public void onResult(EvaluateEntity evaluate) {
                    if (mRootView == null) {
                        return;
                    }
                    mRootView.hideLoading();
                    // A null result is handled like an error and shows the same message as
                    // onError.
                    if (evaluate != null) {
                        // audioPath and duration are passed back so the view can link the score to
                        // the recording it came from.
                        mRootView.evaluateSuccess(evaluate, audioPath, duration);
                    } else {
                        mRootView.showMessage(R.string.aipractice_evaluate_error);
                    }
                }

                @Override
                public void onError(int state, String errorMsg) {
                    if (mRootView == null) {
                        return;
                    }
                    mRootView.hideLoading();
                    mRootView.showMessage(R.string.aipractice_evaluate_error);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and deletes the temporary directory holding the mp3 and WAV
        // files created above.
        FileUtils.deleteDir(FileUtils.PATH_TEMP, false);
    }


}
