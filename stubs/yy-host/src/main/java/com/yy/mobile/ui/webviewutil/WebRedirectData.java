// Host stand-in (live-streaming host): config data: web addresses to redirect.
package com.yy.mobile.ui.webviewutil;

import java.util.Map;

public class WebRedirectData {
    public Map<String, String> redirects;
}
