/*
 * Abstract home-tab extension point. Each tab reports its seat (tab or more), its open type (inner
 * or outer), its cache strategy, text and icons, and supplies content as a header view plus a
 * fragment. Host lifecycle callbacks, selection, back press and notification hooks have empty,
 * false or null defaults, so only the descriptive and content methods must be implemented.
 */
package com.alibaba.android.dingtalk.openapi.home.extensionpoint;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.dingtalk.extension.action.EpSortableAction;
import com.alibaba.android.dingtalk.openapi.home.model.HomeContext;
import com.alibaba.android.dingtalk.openapi.home.model.NotificationObject;
import com.alibaba.dingtalk.dingtalkframework.api.promise.function.Consumer;

/**
 * 首页tab
 */
public abstract class EpHomeTab extends EpSortableAction {

    /**
     * Values that getSeatType returns.
     */
    public static final String SEAT_TYPE_TAB = "tab";
    public static final String SEAT_TYPE_MORE = "more";

    /**
     * Values that getOpenType returns.
     */
    public static final String OPEN_TYPE_INNER = "inner";
    public static final String OPEN_TYPE_OUTER = "outer";

    /**
     * Values that getCacheStrategy returns.
     */
    public static final String CACHE_STRATEGY_DEFAULT = "default"; // 默认缓存
    public static final String CACHE_STRATEGY_NO_CACHE = "no_cache"; // 不缓存
    public static final String CACHE_STRATEGY_KEEP = "keep"; // 常驻内存

    /**
     * Pair of header view and fragment returned by getContent. Both fields are final, and the
     * constructor accepts nulls without checking.
     */
    public static class ContentStruct {
        public final View header;
        public final Fragment fragment;

        public ContentStruct(View header, Fragment fragment) {
            this.header = header;
            this.fragment = fragment;
        }
    }

    public abstract void init(HomeContext ctx);

    /**
     * 获取当前tab在首页中的位置，取值：more - 显示在加号的"更多"中；tab - 显示在首页tab中
     */
    public abstract String getSeatType();

    /**
     * 便捷入口打开类型，取值：inner - 保留在首页容器中，作为首页tab；outer - 打开新的容器页面外链到内容地址
     *
     * @return open type
     */
    public abstract String getOpenType();

    /**
     * 获取tab的缓存策略，keep表示常驻内存 切换后快速恢复，该字段配置请保证常量字段。
     *
     * @return cache strategy type
     */
    public abstract String getCacheStrategy();

    /**
     * 获取tab文本
     *
     * @return tab text
     */
    public abstract String getText();

    /**
     * 获取tab未选中态ICON
     *
     * @return normal icon
     */
    public abstract Drawable getIcon();

    /**
     * 获取tab选中态ICON
     *
     * @return active icon
     */
    public abstract Drawable getActiveIcon();

    /**
     * isFirst separates the first selection from later ones; the default ignores both cases.
     */
    public void onSelected(boolean isFirst) {}

    /**
     * tab复选时触发
     */
    public void onDoubleTap() {}

    public abstract ContentStruct getContent();

    public abstract boolean isHeaderVisible();

    public abstract void destroyContent();

    /**
    * 对于外链类型tab（openType=="outer"），请务必实现该方法
    * */
    public abstract void open();

    /**
     * Returns false by default, leaving the back press to the host.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onNewIntent(Intent intent) {}

    public void onCreate(Bundle savedInstanceState) {}

    public void onAttachedToWindow() {}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDetachedFromWindow() {}

    public void onDestroy() {}

    /**
     * By default this returns null and setNotificationListener discards its consumer, so a tab
     * shows no notification unless it overrides both.
     */
    public NotificationObject getNotificationObject() {
        return null;
    }

    public void setNotificationListener(Consumer<NotificationObject> notificationConsumer) {}

}
