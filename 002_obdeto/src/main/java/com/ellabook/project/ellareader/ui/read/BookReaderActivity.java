package com.ellabook.project.ellareader.ui.read;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ellabook.project.ellareader.R;
import com.ellabook.project.ellareader.TryReadController;
import com.ellabook.project.ellareader.book.BookManager;
import com.ellabook.project.ellareader.book.bean.BookContainer;
import com.ellabook.project.ellareader.book.bean.BookExtraInfo;

import java.util.ArrayList;
import java.util.List;

import cn.ellabook.EllaBookViewerHelper;
import obdeto.PicReadPassActivity;

/**
 * Reads an installed book page by page through the renderer. A trial read stops at the trial
 * page count and hands over to TryReadController; the last page opens the reading summary,
 * whose result 1001 reads again and anything else leaves the reader.
 */
public class BookReaderActivity extends AppCompatActivity {

    public static final String EXTRA_CONTAINER = "container";
    public static final String EXTRA_TRY = "isTry";
    public static final String EXTRA_FINISHED = "finished";
    public static final int RESULT_EXIT = 1000;
    public static final int RESULT_READ_AGAIN = 1001;
    private static final int REQUEST_PASS = 1;
    private static final List<PreferenceManager.OnActivityResultListener> LISTENERS = new ArrayList<>();

    private BookContainer container;
    private boolean isTry;
    private int page;
    private int pageCount;
    private TextView tvPage;
    private final ArrayList<String> readStartEnds = new ArrayList<>();

    /** Called with the summary's result the next time it closes, then forgotten. */
    public static void add(PreferenceManager.OnActivityResultListener listener) {
        LISTENERS.add(listener);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_reader);
        container = (BookContainer) getIntent().getSerializableExtra(EXTRA_CONTAINER);
        isTry = getIntent().getBooleanExtra(EXTRA_TRY, false);
        tvPage = findViewById(R.id.tvPage);
        pageCount = EllaBookViewerHelper.open(BookManager.bookDir(container.getBookCode()));
        findViewById(R.id.vNextPage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        findViewById(R.id.vPrevPage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!EllaBookViewerHelper.isPaused() && page > 0) {
                    show(page - 1);
                }
            }
        });
        show(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        readStartEnds.add(String.valueOf(System.currentTimeMillis()));
    }

    @Override
    protected void onPause() {
        readStartEnds.add(String.valueOf(System.currentTimeMillis()));
        super.onPause();
    }

    private void show(int index) {
        page = index;
        tvPage.setText(pageCount == 0 ? "" : EllaBookViewerHelper.page(index));
    }

    private void next() {
        if (EllaBookViewerHelper.isPaused()) {
            return;
        }
        if (isTry && page + 1 >= container.getTryReadPage()) {
            TryReadController.onTryReadEnd(this, container, new TryReadController.onDoneListener() {
                @Override
                public void onResult(boolean isDone) {
                    if (isDone) {
                        isTry = false;
                    }
                }
            });
        } else if (page + 1 >= pageCount) {
            Object extra = container.getMainResource().extraInfo;
            Intent intent = new Intent(this, PicReadPassActivity.class);
            intent.putExtra("bookCode", extra instanceof BookExtraInfo ? ((BookExtraInfo) extra).picBookCode : container.getBookCode());
            ArrayList<String> times = new ArrayList<>(readStartEnds);
            times.add(String.valueOf(System.currentTimeMillis()));
            intent.putStringArrayListExtra("readStartEnds", times);
            startActivityForResult(intent, REQUEST_PASS);
        } else {
            show(page + 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PASS) {
            return;
        }
        List<PreferenceManager.OnActivityResultListener> listeners = new ArrayList<>(LISTENERS);
        LISTENERS.clear();
        for (PreferenceManager.OnActivityResultListener listener : listeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == RESULT_READ_AGAIN) {
            readStartEnds.clear();
            show(0);
        } else {
            finish();
        }
    }
}
