/*
 * Event payload with one public flag saying whether the top view may be shown.
 */
package com.yy.mobile.yyapi.event;

/**
 * 是否需要显示撤离bar
 */
public class SetAnchorTopViewVisibilityEventArgs {
    public SetAnchorTopViewVisibilityEventArgs(boolean canShow) {
        this.canShow = canShow;
    }

    public boolean canShow;
}
