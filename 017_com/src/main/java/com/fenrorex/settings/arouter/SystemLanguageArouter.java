package com.fenrorex.settings.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrorex.bridge.protocol.ILanguageApi;
import com.fenrorex.settings.utils.LanguageUtils;

/**
 * Provider /setting/language: applies the system language stored by the language screen.
 */
@Route(path = "/setting/language")
public class SystemLanguageArouter implements ILanguageApi {

    @Override
    public void setLocalSystemLanguage(Context context) {
        LanguageUtils.setLocalSystemTLanguage(context);
    }

    @Override
    public void init(Context context) {
    }
}
