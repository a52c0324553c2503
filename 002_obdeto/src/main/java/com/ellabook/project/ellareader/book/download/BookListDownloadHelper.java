package com.ellabook.project.ellareader.book.download;

import android.app.Activity;

import com.ellabook.project.base.util.ToastUtils;
import com.ellabook.project.ellareader.book.bean.BookContainer;

import java.util.List;

/**
 * Queues several books for download, one after another.
 */
public class BookListDownloadHelper {

    private final List<BookContainer> containers;

    public BookListDownloadHelper(List<BookContainer> containers) {
        this.containers = containers;
    }

    public void start(Activity activity) {
        for (BookContainer container : containers) {
            new BookDownloadHelper(container).start(activity, false);
        }
        ToastUtils.showToast("开始下载" + containers.size() + "本绘本");
    }
}
