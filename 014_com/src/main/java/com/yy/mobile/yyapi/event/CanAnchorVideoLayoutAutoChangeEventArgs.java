/*
 * Event payload with one flag saying whether the anchor video layout may change on its own.
 */
package com.yy.mobile.yyapi.event;

/**
 * 主播互动画面中其他人离麦
 * 如果其他人面面太大，则需要恢复小窗布局
 */
public class CanAnchorVideoLayoutAutoChangeEventArgs {
    public boolean canAutoChange;

    public CanAnchorVideoLayoutAutoChangeEventArgs(boolean auto) {
        canAutoChange = auto;
    }
}
