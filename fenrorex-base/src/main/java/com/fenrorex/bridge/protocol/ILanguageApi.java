package com.fenrorex.bridge.protocol;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ILanguageApi extends IProvider {

    /** Provider of the settings app's system language (route /setting/language). */
    void setLocalSystemLanguage(android.content.Context context);
}
