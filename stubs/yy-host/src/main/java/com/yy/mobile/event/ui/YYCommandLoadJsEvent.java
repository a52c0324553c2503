// Host stand-in (live-streaming host): the command page has loaded its script.
package com.yy.mobile.event.ui;

public class YYCommandLoadJsEvent {
}
