package com.ellabook.project.ellareader.book.download;

import android.app.Activity;

import com.ellabook.project.base.util.NetworkUtil;
import com.ellabook.project.base.util.ToastUtils;
import com.ellabook.project.ellareader.book.BookManager;
import com.ellabook.project.ellareader.book.bean.BookContainer;

/**
 * Starts downloading one book; progress arrives as BookEvents.
 */
public class BookDownloadHelper {

    private final BookContainer container;

    public BookDownloadHelper(BookContainer container) {
        this.container = container;
    }

    public void start(Activity activity) {
        start(activity, true);
    }

    /** showTip: tell the user that the download started. */
    public void start(Activity activity, boolean showTip) {
        if (!NetworkUtil.networkAvailable()) {
            ToastUtils.showCenterToast("网络不可用，请检查网络");
            return;
        }
        BookManager.download(container);
        if (showTip) {
            ToastUtils.showToast("开始下载《" + container.getBookName() + "》");
        }
    }
}
