// Stand-in for the machine translation engine (outside code): marks the text with the target language.
package com.fenrorex.model.ai.translate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the machine translation engine (outside code): the "translation" is the source text
 * marked with the target language id ("[3] text"); the same language keeps the text as it is. The
 * reply comes on the main thread; empty text is an error.
 */
public class TranslateModel {

    public static final Companion Companion = new Companion();
    /** Error reported for empty text. */
    public static final int ERROR_EMPTY_TEXT = 1;

    public static final class Companion {
        private Companion() {
        }

        public Property creator(Context context) {
            return new Property(context);
        }
    }

    public static class Property {
        private final Context context;
        private int srcLangId;
        private int dstLangId;
        private int session;
        private String text;
        private ICallback callback;

        Property(Context context) {
            this.context = context;
        }

        public Property srcLangId(int id) {
            this.srcLangId = id;
            return this;
        }

        public Property dstLangId(int id) {
            this.dstLangId = id;
            return this;
        }

        public Property session(int session) {
            this.session = session;
            return this;
        }

        public Property text(String text) {
            this.text = text;
            return this;
        }

        public Property callback(ICallback callback) {
            this.callback = callback;
            return this;
        }

        public int getSrcLangId() {
            return srcLangId;
        }

        public int getDstLangId() {
            return dstLangId;
        }

        public int getSession() {
            return session;
        }

        public String getText() {
            return text;
        }

        public TranslateModel build() {
            return new TranslateModel(this);
        }
    }

    private final Property p;
    private final Handler main = new Handler(Looper.getMainLooper());

    private TranslateModel(Property property) {
        this.p = property;
    }

    /** The text as this stand-in translates it. */
    public static String translate(String text, int srcLangId, int dstLangId) {
        return srcLangId == dstLangId ? text : "[" + dstLangId + "] " + text;
    }

    public void start() {
        final ICallback cb = p.callback;
        if (cb == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (p.text == null || p.text.trim().isEmpty()) {
                    cb.onError(ERROR_EMPTY_TEXT, p.session);
                } else {
                    cb.onResult(new TranslateReply(p.session, p.srcLangId, p.dstLangId, p.text,
                            translate(p.text, p.srcLangId, p.dstLangId)));
                }
            }
        });
    }
}
