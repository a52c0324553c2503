// Host stand-in (live-streaming host): config entry "web_redirect".
package com.yy.mobile.ui.webviewutil;

import com.example.configcenter.BaseConfig;

public class WebRedirectBaseConfig extends BaseConfig<WebRedirectData> {
    public String key() { return "web_redirect"; }

    public Class<WebRedirectData> dataType() { return WebRedirectData.class; }
}
