/*
 * Event payload of four final values, the ints enable, time and coolTime plus the String text,
 * stored exactly as passed to the constructor.
 */
package com.duowan.mobile.entlive.events;

public class WebOpenDanmuInputLayoutEventArgs {
    public final int enable;
    /**
     * 输入框提示信息
     */
    public final String text;
    public final int time;

    public final int coolTime;


    public WebOpenDanmuInputLayoutEventArgs(int enable, String text, int time, int coolTime) {
        this.enable = enable;
        this.text = text;
        this.time = time;
        this.coolTime = coolTime;
    }
}
