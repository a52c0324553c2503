/*
 * Menu display data. The Drawable is transient, so Java serialization keeps only title and
 * iconfont.
 */
package com.alibaba.android.dingtalk.extension.action;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class MenuObject implements Serializable {
    public String title;
    public transient Drawable icon;
    public Iconfont iconfont;
}
