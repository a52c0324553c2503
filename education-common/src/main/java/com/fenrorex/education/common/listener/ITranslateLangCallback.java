package com.fenrorex.education.common.listener;

/** Answer of TranslateModel's asynchronous form. */
public interface ITranslateLangCallback {

    void onTranslateError(int errorCode, int session);

    void onTranslateResult(int session, String result);
}
