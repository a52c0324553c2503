/*
 * Serializable icon font glyph: a text resource id, an optional color resource id and a text size.
 */
package com.alibaba.android.dingtalk.extension.action;

import java.io.Serializable;

public class Iconfont implements Serializable{
    public int textResId ;
    public int colorResId;
    public int textSize;

    /**
     * colorResId and textSize stay 0.
     */
    public Iconfont(int textResId){
        this.textResId = textResId;
    }
    public Iconfont(int text,int color,int textSize){
        this.textResId = text;
        this.colorResId = color;
        this.textSize = textSize;
    }
}
