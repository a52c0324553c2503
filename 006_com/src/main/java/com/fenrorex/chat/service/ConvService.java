/*
 * Wraps three model pipelines: speech recognition, translation and speech synthesis. Each pipeline
 * gets a Property from its model's Companion.creator(context), is configured and given a callback,
 * then is built and started. Results and errors are not returned to callers; the callbacks post
 * them through EventBusHelper under string keys. The service keeps only the latest recognizer,
 * translator and synthesizer so that stop and destroy calls can reach them.
 */
package com.fenrorex.chat.service;

import android.content.Context;

import com.fenrorex.chat.entity.SynthRequestEntity;
import com.fenrorex.chat.utils.EventBusHelper;
import com.fenrorex.logger.Logger;
import com.fenrorex.model.ai.recognizer.ICallback;
import com.fenrorex.model.ai.recognizer.RecognizerModel;
import com.fenrorex.model.ai.recognizer.RecognizerReply;
import com.fenrorex.model.ai.synthesis.SynthesisModel;
import com.fenrorex.model.ai.synthesis.SynthesisReply;
import com.fenrorex.model.ai.translate.TranslateModel;
import com.fenrorex.model.ai.translate.TranslateReply;
import com.fenrorex.universal.entity.language.Language;
import com.fenrorex.universal.entity.translate.TransRequest;

import org.jetbrains.annotations.Nullable;

public class ConvService {
    private Context context;

    private STTMode mode;

    public ConvService(Context context) {
        this.context = context;
        onCreate();
    }

    /**
     * Empty hook, invoked once from the constructor.
     */
    public void onCreate() {

    }

    /**
     * Only the recognizer is destroyed here; the translation and synthesis models are left as they
     * are.
     */
    public void onDestroy() {
        if (recognizerModel != null) {
            recognizerModel.destroy();
        }
    }

    public enum STTMode {
        MODE_SHORT_CONV,
        MODE_STREAM_CONV,
    }

    /**
     * Incremented before each recognition start, so the first recognizer request carries session
     * 257.
     */
    private int sessionId = 256;
    private RecognizerModel recognizerModel;

    /**
     * A null language throws before sessionId changes. Both modes go through recognizer mode 0;
     * the stored mode only decides how onResult posts replies. A null mode still increments
     * sessionId, leaves the stored mode unchanged and returns false.
     */
    public boolean startRecognition(Language language, STTMode mode) {
        if (language == null) {
            throw new NullPointerException("startSTT fail,language is null");
        }
        sessionId++;
        boolean result = false;
        if (mode == STTMode.MODE_STREAM_CONV) {
            this.mode = mode;
            return startRecognition(0, language);
        } else if (mode == STTMode.MODE_SHORT_CONV) {
            this.mode = mode;
            return startRecognition(0, language);
        }
        return result;
    }

    public void createRecognitiong() {
        RecognizerModel.Companion.creator(context);
    }

    private boolean startRecognition(int recognitionMode, Language language) {
        if (language == null) {
            return false;
        }
        // A fresh Property is created on every call, with saving the recording file turned off.
        RecognizerModel.Property property = RecognizerModel.Companion.creator(context);
        property.saveFile(false);
        property.recognizerMode(recognitionMode);
        property.session(sessionId);
        property.langId(language.getId());
        property.callback(new ICallback() {
            @Override
            public void onEncodeFile(@Nullable String path) {

            }

            @Override
            public void onResult(@Nullable RecognizerReply recognizerReply) {
                if (recognizerReply != null) {
                    Logger.d("RecognizerReply:" + recognizerReply.toString());
                    // In both modes only replies whose getStream() is false are posted under
                    // "msg_asr"; the others are only logged. The mode field is read when the reply
                    // arrives, so it reflects the latest startRecognition call.
                    if (mode == STTMode.MODE_SHORT_CONV && !recognizerReply.getStream()) {
                        EventBusHelper.post("msg_asr", recognizerReply);
                    } else if (mode == STTMode.MODE_STREAM_CONV && !recognizerReply.getStream()) {
                        EventBusHelper.post("msg_asr", recognizerReply);
                    }
                }
            }

            @Override
            public void onError(int state) {
                Logger.i(":" + state);
                // Codes 20001 and 10118 are posted with the code itself as the key, and 20002,
                // 10114 and 20003 share the network-error key. The range test is inclusive, so
                // 9500 or 10000 posts "msg_CLOUD_fail". Any other code is only logged.
                if (state == 20001) {
                    EventBusHelper.post(String.valueOf(20001), null);
                } else if (state == 20002 || state == 10114 || state == 20003) {
                    EventBusHelper.post("msg_asr_networkerror", null);
                } else if (state >= 9000 && state <= 10000) {
                    EventBusHelper.post("msg_CLOUD_fail", null);
                } else if (state == 10118) {
                    EventBusHelper.post(String.valueOf(10118), null);
                }
            }
        });
        // A previous recognizerModel is destroyed before it is replaced. stopRecognition and
        // onDestroy reach only the latest one.
        if (recognizerModel != null) {
            recognizerModel.destroy();
        }
        recognizerModel = property.build();
        recognizerModel.start();
        return true;
    }

    public void stopRecognition() {
        if (recognizerModel != null) {
            recognizerModel.stop();
        }
    }

    private TranslateModel model;
    private SynthRequestEntity synthRequestEntity;

    /**
     * The request and both of its languages are dereferenced without checks. Each call replaces
     * the stored model, and a failure posts only the session number under "msg_trans_fail".
     */
    public void startTrans(TransRequest transaRequest) {
        TranslateModel.Property property = TranslateModel.Companion.creator(context);
        property.srcLangId(transaRequest.getSrcLang().getId());
        property.dstLangId(transaRequest.getDstLang().getId());
        property.session(transaRequest.getSession());
        property.text(transaRequest.getText());
        Logger.d("TranslateModel.Property:" + property.getText() + "，srclangId:" + property.getSrcLangId() + " srcDstId:" + property.getDstLangId());
        property.callback(new com.fenrorex.model.ai.translate.ICallback() {
            @Override
            public void onResult(@Nullable TranslateReply translateReply) {
                if (translateReply != null) {
                    EventBusHelper.post("msg_trans_success", translateReply);
                }
            }

            @Override
            public void onError(int errorCode, int session) {
                EventBusHelper.post("msg_trans_fail", session);
            }
        });
        model = property.build();
        model.start();
    }


    private SynthesisModel synthesisModel;


    /**
     * Synchronized so that concurrent requests do not interleave the field updates. A null request
     * is ignored, and without a language no langId is set on the property.
     */
    public synchronized void startSynthesis(SynthRequestEntity synthRequestEntity) {
        if (synthRequestEntity == null) {
            return;
        }
        this.synthRequestEntity = synthRequestEntity;
        SynthesisModel.Property property = SynthesisModel.Companion.creator(context);
        property.audioPath(this.synthRequestEntity.getDstFilePath());
        if (synthRequestEntity.getLanguage() != null) {
            property.langId(synthRequestEntity.getLanguage().getId());
        }
        property.session(synthRequestEntity.getSessionId());
        property.text(synthRequestEntity.getValue());
        property.callback(new com.fenrorex.model.ai.synthesis.ICallback() {
            @Override
            public void onAudio(@Nullable SynthesisReply synthesisReply) {
                if (synthesisReply != null) {
                    int audioType = synthesisReply.getAudioType();
                    // Audio types 2 and 1 post the reply's path under the PCM and MP3 keys
                    // respectively; any other type posts nothing.
                    if (audioType == 2) {
                        //pcm类型返回的也是文件路径
                        String audioPath = synthesisReply.getAudioPath();
                        EventBusHelper.post("msg_synthesis_complete_pcm", audioPath);
                    } else if (audioType == 1) {
                        //原样发送过去
                        String audioPath = synthesisReply.getAudioPath();
                        EventBusHelper.post("msg_synthesis_complete_mp3", audioPath);

                    }
                }
            }

            @Override
            public void onError(int errorCode, int session) {
            }

            @Override
            public void onStarted(int session) {
                EventBusHelper.post("msg_tts_speak_start", session);
            }

            @Override
            public void onFinished(int session) {
                EventBusHelper.post("msg_tts_speak_stop", session);
            }
        });
        if (synthRequestEntity.getLanguage() != null) {
            Logger.i("合成文字语种和文字:" + synthRequestEntity.getLanguage() + "+" + synthRequestEntity.getValue());
        }
        synthesisModel = property.build();
        synthesisModel.start();
    }

    /**
     * Stops only the most recently started synthesis.
     */
    public void stopSynthesis() {
        if (synthesisModel != null) {
            synthesisModel.stop();
        }
    }


    /**
     * Returns the session of the latest recognition start, or 256 if none has run.
     */
    public int getSessionId() {
        return sessionId;
    }

    /**
     * Null until a recognition starts with a non-null mode.
     */
    public STTMode getMode() {
        return mode;
    }
}
