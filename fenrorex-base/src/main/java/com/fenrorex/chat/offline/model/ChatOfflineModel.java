package com.fenrorex.chat.offline.model;

import android.content.Context;
import android.view.KeyEvent;

import com.fenrorex.chat.common.entity.TranslateResult;
import com.fenrorex.chat.offline.inter.IChatOfflineCallback;
import com.fenrorex.chat.online.utils.FileUtils;
import com.fenrorex.chat.util.OfflineUtils;
import com.fenrorex.ai.local.impl.InitManager;
import com.fenrorex.universal.speech.RecognitionResult;
import com.fenrorex.chat.util.ChatEngine;
import com.fenrorex.model.ai.recognizer.RecognizerReply;
import com.fenrorex.model.ai.synthesis.SynthesisReply;
import com.fenrorex.universal.entity.language.Language;

/**
 * Two-way voice translation on the device, with the offline engine and an installed language pack
 * for the pair: key A speaks language A (translated into B), key B the other way; results go to
 * the callback the property held when the model was built.
 */
public class ChatOfflineModel {

    /** The chat's settings, built fluently; build makes a model on them. */
    public static class ChatOfflineProperty {
        private Language aLanguage;
        private Language bLanguage;
        private boolean saveDB;
        private int keyACode;
        private int keyBCode;
        private boolean supportKeyEvent;
        private int minFreeStorage;
        private boolean minFreeStorageSwitch;
        private IChatOfflineCallback callback;

        public ChatOfflineProperty ALanguage(Language language) {
            this.aLanguage = language;
            return this;
        }

        public ChatOfflineProperty BLanguage(Language language) {
            this.bLanguage = language;
            return this;
        }

        /** Whether the chat is kept in the database. */
        public ChatOfflineProperty saveDB(boolean saveDB) {
            this.saveDB = saveDB;
            return this;
        }

        public ChatOfflineProperty keyA_code(int code) {
            this.keyACode = code;
            return this;
        }

        public ChatOfflineProperty keyB_code(int code) {
            this.keyBCode = code;
            return this;
        }

        /** Whether the model answers the A/B keys itself (dispatchKeyEvent). */
        public ChatOfflineProperty supportKeyEvent(boolean support) {
            this.supportKeyEvent = support;
            return this;
        }

        /** Megabytes that must stay free for recording (checked when minFreeStorageSwitch is on). */
        public ChatOfflineProperty minFreeStorage(int mb) {
            this.minFreeStorage = mb;
            return this;
        }

        public ChatOfflineProperty minFreeStorageSwitch(boolean on) {
            this.minFreeStorageSwitch = on;
            return this;
        }

        public ChatOfflineProperty callback(IChatOfflineCallback callback) {
            this.callback = callback;
            return this;
        }

        public Language getALanguage() {
            return aLanguage;
        }

        public Language getBLanguage() {
            return bLanguage;
        }

        /** Where the offline model keeps synthesised audio. */
        public String getSynthesisAudioPath() {
            return FileUtils.getRootPath() + "/offline_" + FileUtils.generateFileName() + ".pcm";
        }

        /** A model on settings (this property when null). */
        public ChatOfflineModel build(Context context, ChatOfflineProperty settings) {
            return new ChatOfflineModel(context, settings != null ? settings : this);
        }
    }

    private final Context context;
    private final ChatOfflineProperty property;
    private final IChatOfflineCallback callback;
    private final ChatEngine engine;

    private ChatOfflineModel(Context context, ChatOfflineProperty property) {
        this.context = context.getApplicationContext();
        this.property = property;
        this.callback = property.callback;
        this.engine = new ChatEngine(this.context, new ChatEngine.Listener() {
            @Override
            public void onRecognized(RecognizerReply reply) {
                if (callback != null) callback.onRecognitionResult(new RecognitionResult(reply.getSession(), reply.getLangId(), reply.getText()));
            }

            @Override
            public void onRecognitionError(int code) {
                if (callback != null) callback.onRecognitionError(code);
            }

            @Override
            public void onEncodeFile(String path) {
                if (callback != null) callback.onRecognitionEncodeFile(path);
            }

            @Override
            public void onTranslated(TranslateResult result) {
                if (callback != null) callback.onTranslateResult(result);
            }

            @Override
            public void onTranslateError(int code, int session) {
                if (callback != null) callback.onTranslateError(code, session);
            }

            @Override
            public void onSpeakStart(int id) {
                if (callback != null) callback.onSynthesisSpeakStart(id);
            }

            @Override
            public void onSpeakAudio(int id, SynthesisReply reply) {
                if (callback != null) callback.onSynthesisResult(reply);
            }

            @Override
            public void onSpeakFinish(int id) {
                if (callback != null) callback.onSynthesisSpeakFinish(id);
            }

            @Override
            public void onSpeakError(int id, int code) {
                if (callback != null) callback.onSynthesisSpeakError(id, code);
            }
        });
    }

    public ChatOfflineProperty getProperty() {
        return property;
    }

    private boolean ready() {
        if (!InitManager.isReady() || !OfflineUtils.hasPack(property.aLanguage.getId(), property.bLanguage.getId())) {
            if (callback != null) callback.onNoOfflinePacket();
            return false;
        }
        if (property.minFreeStorageSwitch && ChatEngine.lacksStorage(property.minFreeStorage)) {
            if (callback != null) callback.onNoStorage();
            return false;
        }
        return true;
    }

    /** Listens for language A (translated into B). */
    public void startRecognitionA() {
        if (ready()) engine.startRecognition(property.aLanguage.getId(), property.bLanguage.getId());
    }

    /** Listens for language B (translated into A). */
    public void startRecognitionB() {
        if (ready()) engine.startRecognition(property.bLanguage.getId(), property.aLanguage.getId());
    }

    public void stopRecognition() {
        engine.stopRecognition();
    }

    /** Speaks text in language as utterance id, keeping the audio at path. */
    public void startSynthesis(int id, String path, Language language, String text) {
        engine.speak(id, path, language.getId(), text);
    }

    /** Plays utterance id's saved audio again. */
    public void replay(String audioPath, int id) {
        engine.replay(audioPath, id);
    }

    public void stopAllPlay() {
        engine.stopAllPlay();
    }

    /** With key events on: key A/B down starts listening in A/B, up ends it; true when handled. */
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event == null || !property.supportKeyEvent) return false;
        int code = event.getKeyCode();
        if (code != property.keyACode && code != property.keyBCode) return false;
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            if (code == property.keyACode) startRecognitionA();
            else startRecognitionB();
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            stopRecognition();
        }
        return true;
    }
}
