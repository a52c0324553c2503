package com.fenrorex.education.common.listener;

import com.fenrorex.education.common.entity.evaluation.EvaluateEntity;

/** Answer of EvaluateModel. */
public interface IEvaluateCallback {

    void onResult(EvaluateEntity result);

    void onError(int code, String message);
}
