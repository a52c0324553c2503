package com.fenrorex.chat.online.model;

import android.content.Context;
import android.view.KeyEvent;

import com.fenrorex.chat.common.entity.TranslateResult;
import com.fenrorex.chat.online.inter.IChatOnlineCallback;
import com.fenrorex.chat.util.ChatEngine;
import com.fenrorex.model.ai.recognizer.RecognizerReply;
import com.fenrorex.model.ai.synthesis.SynthesisReply;
import com.fenrorex.universal.entity.language.Language;
import com.fenrorex.universal.utils.NetworkUtils;

/**
 * Two-way voice translation over the network: key A speaks language A (translated into B), key B
 * the other way; results go to the callback the property held when the model was built.
 */
public class ChatOnlineModel {

    /** The chat's settings, built fluently; build makes a model on them. */
    public static class ChatOnlineProperty {
        private Language aLanguage;
        private Language bLanguage;
        private boolean saveDB;
        private int keyACode;
        private int keyBCode;
        private boolean supportKeyEvent;
        private int minFreeStorage;
        private boolean minFreeStorageSwitch;
        private IChatOnlineCallback callback;

        public ChatOnlineProperty ALanguage(Language language) {
            this.aLanguage = language;
            return this;
        }

        public ChatOnlineProperty BLanguage(Language language) {
            this.bLanguage = language;
            return this;
        }

        /** Whether the chat is kept in the database. */
        public ChatOnlineProperty saveDB(boolean saveDB) {
            this.saveDB = saveDB;
            return this;
        }

        public ChatOnlineProperty keyA_code(int code) {
            this.keyACode = code;
            return this;
        }

        public ChatOnlineProperty keyB_code(int code) {
            this.keyBCode = code;
            return this;
        }

        /** Whether the model answers the A/B keys itself (dispatchKeyEvent). */
        public ChatOnlineProperty supportKeyEvent(boolean support) {
            this.supportKeyEvent = support;
            return this;
        }

        /** Megabytes that must stay free for recording (checked when minFreeStorageSwitch is on). */
        public ChatOnlineProperty minFreeStorage(int mb) {
            this.minFreeStorage = mb;
            return this;
        }

        public ChatOnlineProperty minFreeStorageSwitch(boolean on) {
            this.minFreeStorageSwitch = on;
            return this;
        }

        public ChatOnlineProperty callback(IChatOnlineCallback callback) {
            this.callback = callback;
            return this;
        }

        public Language getALanguage() {
            return aLanguage;
        }

        public Language getBLanguage() {
            return bLanguage;
        }

        public ChatOnlineModel build(Context context) {
            return new ChatOnlineModel(context, this);
        }
    }

    private final Context context;
    private final ChatOnlineProperty property;
    private final IChatOnlineCallback callback;
    private final ChatEngine engine;

    private ChatOnlineModel(Context context, ChatOnlineProperty property) {
        this.context = context.getApplicationContext();
        this.property = property;
        this.callback = property.callback;
        this.engine = new ChatEngine(this.context, new ChatEngine.Listener() {
            @Override
            public void onRecognized(RecognizerReply reply) {
                if (callback != null) callback.onRecognitionResult(reply);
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
                if (callback != null) callback.onSynthesisResult(reply, String.valueOf(id));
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

    public ChatOnlineProperty getProperty() {
        return property;
    }

    private boolean ready() {
        if (!NetworkUtils.hasNetwork(context)) {
            if (callback != null) callback.onNoNetwork();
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
