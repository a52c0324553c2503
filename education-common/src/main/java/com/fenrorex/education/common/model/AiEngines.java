package com.fenrorex.education.common.model;

import android.content.Context;

import com.fenrorex.model.ai.recognizer.RecognizerModel;
import com.fenrorex.model.ai.synthesis.SynthesisModel;
import com.fenrorex.model.ai.translate.TranslateModel;

/** The speech engines' builders (their static Companion field is not reachable from Kotlin). */
public final class AiEngines {

    private AiEngines() {
    }

    public static TranslateModel.Property translator(Context context) {
        return TranslateModel.Companion.creator(context);
    }

    public static SynthesisModel.Property synthesizer(Context context) {
        return SynthesisModel.Companion.creator(context);
    }

    public static RecognizerModel.Property recognizer(Context context) {
        return RecognizerModel.Companion.creator(context);
    }
}
