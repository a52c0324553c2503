package com.ellabook.project.ellareader;

import com.ellabook.project.ellareader.book.bean.BookContainer;
import com.ellabook.project.ellareader.ui.read.BookReaderActivity;

import obdeto.PicTryReadFragment;

/**
 * Ends a trial read: the reader asks it once the trial pages are used up.
 */
public final class TryReadController {

    public interface onDoneListener {
        /** isDone: the book was bought, so reading may go on. */
        void onResult(boolean isDone);
    }

    private TryReadController() {
    }

    public static void onTryReadEnd(BookReaderActivity activity, BookContainer container, onDoneListener listener) {
        PicTryReadFragment.show(activity, container, listener);
    }
}
