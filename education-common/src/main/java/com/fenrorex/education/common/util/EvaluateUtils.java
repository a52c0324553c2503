package com.fenrorex.education.common.util;

import android.content.Context;
import android.widget.Toast;

import com.fenrorex.education.common.R;
import com.fenrorex.education.common.entity.evaluation.EvaluateEntity;

/** Judging read-aloud scores. */
public final class EvaluateUtils {

    /** The lowest total score that passes. */
    public static final float PASS_SCORE = 60f;

    private EvaluateUtils() {
    }

    public static boolean isPassEvaluation(float totalScore) {
        return totalScore >= PASS_SCORE;
    }

    public static boolean isPassEvaluation(EvaluateEntity result) {
        return result != null && isPassEvaluation(result.total_score);
    }

    /** Shows the score. */
    public static void showToast(Context context, EvaluateEntity result) {
        if (context == null || result == null) return;
        Toast.makeText(context, context.getString(R.string.common_evaluate_score, Math.round(result.total_score)), Toast.LENGTH_SHORT).show();
    }
}
