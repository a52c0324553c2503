// Host stand-in (live-streaming host): a JS "ui" call for the web page or live room that shows it (action = JS method name).
package com.yy.mobile.event.ui;

public class JsWebUiEvent {
    public final String action;
    public final String param;

    public JsWebUiEvent(String action, String param) {
        this.action = action;
        this.param = param;
    }
}
