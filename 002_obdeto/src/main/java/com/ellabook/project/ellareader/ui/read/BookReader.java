package com.ellabook.project.ellareader.ui.read;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ellabook.project.ellareader.book.bean.BookContainer;

/**
 * Opens an installed book in the reader.
 */
public final class BookReader {

    private BookReader() {
    }

    /**
     * isTry: only the trial pages may be read before buying. finished: the book has been read to
     * its end before.
     */
    public static void bookRead(Context context, BookContainer container, boolean isTry, boolean finished) {
        Intent intent = new Intent(context, BookReaderActivity.class);
        intent.putExtra(BookReaderActivity.EXTRA_CONTAINER, container);
        intent.putExtra(BookReaderActivity.EXTRA_TRY, isTry);
        intent.putExtra(BookReaderActivity.EXTRA_FINISHED, finished);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
