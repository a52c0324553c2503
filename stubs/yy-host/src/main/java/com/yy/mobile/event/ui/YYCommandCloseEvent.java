// Host stand-in (live-streaming host): the command page asks to close its popup.
package com.yy.mobile.event.ui;

public class YYCommandCloseEvent {
}
