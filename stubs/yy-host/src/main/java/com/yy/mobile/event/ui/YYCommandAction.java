// Host stand-in (live-streaming host): action the host dispatches when the app comes to the front.
package com.yy.mobile.event.ui;

public class YYCommandAction {
}
