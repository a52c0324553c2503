/*
 * Shows the user's purchased picture books in a two-row horizontal grid and lets them select,
 * delete or download books in an edit mode. The list is requested from the presenter on every
 * resume and on pull-to-refresh. The model's answer comes back through showGetPicBookList or
 * showGetPicBookListFail, which stop the progress indicator and then either bind the items or show
 * an error page. Selection lives in each HttpPicBookInfo's selectType field, where 1 counts as
 * selected, and the select-all, delete and download buttons all read that shared list. Edit-mode
 * changes are posted as EditDoneEvent on EventBus, and the bottom action bar rlDeleteAll slides in
 * and out through one shared AnimatorSet.
 */
package obdeto.list;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellabook.project.base.async.Executors;
import com.ellabook.project.base.mvp.EllaBaseFragment;
import com.ellabook.project.base.ui.theme.dialog.DialogFactory;
import com.ellabook.project.base.util.ToastUtils;
import com.ellabook.project.ellareader.book.BookManager;
import com.ellabook.project.ellareader.book.bean.BookContainer;
import com.ellabook.project.ellareader.book.download.BookListDownloadHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import obdeto.EditDoneEvent;
import obdeto.OffsetItemDecoration;
import obdeto.data.HttpPicBookInfo;
import obdeto.picbook.R;

import ellax.base.simple.SimpleAnimatorListener;
import ellax.base.transition.TransitionHelper;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PicBookBuyListFragment extends EllaBaseFragment<PicbookListContract.IPresent> implements PicbookListContract.IView {
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefresh;
    TextView tvSelectAllBooks;
    TextView tvDeteleBooks;
    TextView tvDownloadBooks;
    View rlDeleteAll;
    View vListBack;
    /**
     * Latest list delivered by the model. It stays null until the first successful load, and every
     * select, delete and download pass iterates over it.
     */
    private List<HttpPicBookInfo> mHttpPicBookInfos;
    /**
     * Scratch lists that are rebuilt on each download or delete press. They are cleared before
     * they are filled, so repeated presses never pile up entries.
     */
    private List<HttpPicBookInfo> mDownHttpPicBookInfos;
    private List<HttpPicBookInfo> mDeleteHttpPicBookInfos;
    private PicBookBuyItemAdapter mPicBookItemAdapter;
    private String levelCode;
    private String type;
    boolean editMode = false;

    @Override
    protected PicbookListContract.IPresent createPresenter() {
        return new PicbookListPresent(this);
    }

    private void injectView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        smartRefresh = view.findViewById(R.id.smartRefresh);
        tvSelectAllBooks = view.findViewById(R.id.tvSelectAllBooks);
        tvDeteleBooks = view.findViewById(R.id.tvDeteleBooks);
        tvDownloadBooks = view.findViewById(R.id.tvDownloadBooks);
        rlDeleteAll = view.findViewById(R.id.rlDeleteAll);
        vListBack = view.findViewById(R.id.vListBack);
        vListBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
        view.findViewById(R.id.tvSelectAllBooks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAllBooks();
            }
        });
        view.findViewById(R.id.tvDeteleBooks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteBooks();
            }
        });
        view.findViewById(R.id.tvDownloadBooks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downLoadBooks();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // injectView must run before init, because init uses smartRefresh, recyclerView and
        // rlDeleteAll straight away.
        View convertView = inflater.inflate(R.layout.fragment_picbook_list, container, false);
        injectView(convertView);
        init();
        TransitionHelper.bindTransition(this, convertView, null);
        TransitionHelper.register(this, 2147483644, R.layout.fragment_picbook_list_buy_empty);
        TransitionHelper.register(this, 2147483645, R.layout.page_network_down_purple_dark_bg);
        return convertView;
    }

    /**
     * Both animators start with a placeholder 0→0 range. showTab and hideTab reset the range from
     * the bar's current translation and alpha before each run, so reversing mid-animation
     * continues from where the bar is instead of jumping.
     */
    private ValueAnimator transAnimation = ValueAnimator.ofFloat(0f,0f);
    private ValueAnimator alphaAnimation = ValueAnimator.ofFloat(0f,0f);
    private AnimatorSet animatorSet = new AnimatorSet();
    /**
     * Requested end state of the bar, not how it looks right now. Repeated show or hide calls
     * return early while the bar is already heading to that state.
     */
    private boolean targetVisible = false;

    private void hideTab(){
        if (!targetVisible)
            return;
        targetVisible = false;

        // The running direction is stopped first because both directions reuse the same two
        // animators. This way the new ranges start from the bar's current values.
        if (animatorSet.isRunning())
            animatorSet.cancel();

        // The bar slides down by its own height while fading out. For example, a 120px-tall bar at
        // translationY 0 moves to 120 as alpha goes to 0. The alpha end listener in init then sets
        // it to GONE.
        transAnimation.setFloatValues(rlDeleteAll.getTranslationY(),rlDeleteAll.getHeight());
        alphaAnimation.setFloatValues(rlDeleteAll.getAlpha(),0);

        animatorSet.playTogether(transAnimation,alphaAnimation);
        animatorSet.start();
    }

    private void showTab(){
        if (targetVisible)
            return;
        targetVisible = true;

        if (animatorSet.isRunning())
            animatorSet.cancel();

        // The bar slides back to translationY 0 at full alpha. The alpha start listener makes it
        // VISIBLE first, so the fade-in can be seen.
        transAnimation.setFloatValues(rlDeleteAll.getTranslationY(),0);
        alphaAnimation.setFloatValues(rlDeleteAll.getAlpha(),1);

        animatorSet.playTogether(transAnimation,alphaAnimation);
        animatorSet.start();
    }


    private void init() {
        // Update listeners copy each animated value straight onto rlDeleteAll, so neither animator
        // needs a target object.
        transAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rlDeleteAll.setTranslationY((float)animation.getAnimatedValue());
            }
        });
        alphaAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rlDeleteAll.setAlpha((float)animation.getAnimatedValue());
            }
        });
        // Visibility is changed only from the alpha animator. It becomes VISIBLE when either
        // direction starts, and GONE on end only if alpha actually reached 0. A hide that is
        // cancelled by a show therefore leaves the bar visible.
        alphaAnimation.addListener(new SimpleAnimatorListener(){
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (rlDeleteAll.getAlpha() <= 0)
                    rlDeleteAll.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                rlDeleteAll.setVisibility(View.VISIBLE);
            }
        });

        // Without arguments, levelCode and type stay null and are passed to the presenter as they
        // are. setLevelCode can replace the code later.
        if (getArguments() != null) {
            levelCode = getArguments().getString("levelCode");
            type = getArguments().getString("type");
        }

        mDownHttpPicBookInfos = new ArrayList<>();
        mDeleteHttpPicBookInfos = new ArrayList<>();
        // Pull-to-refresh is the only reload gesture. Load-more is off, since the request carries
        // no paging parameters.
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setPrimaryColors(new int[]{0xFFA292FF});
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh passes isShowLoading false, which only skips the model's extra
                // showProgress call, because getPicBookList calls showProgress itself. If the
                // action bar is showing, the select-all button is reset to unselected with its
                // default label.
                getPicBookList(levelCode, type, false);
                if (rlDeleteAll.getVisibility() == View.VISIBLE) {
                    tvSelectAllBooks.setSelected(false);
                    tvSelectAllBooks.setText("全选");
                }
            }
        });
        mPicBookItemAdapter = new PicBookBuyItemAdapter(this, type);
        // Two rows that scroll horizontally, so positions fill column by column: positions 0 and 1
        // form the first column.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.HORIZONTAL, false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int fist = gridLayoutManager.findFirstVisibleItemPosition();
                // The back-to-start button is hidden while the first column is on screen. It
                // appears once the first visible position is 2 or later.
                if (fist < 2) {
                    vListBack.setVisibility(View.GONE);
                } else {
                    vListBack.setVisibility(View.VISIBLE);
                }

            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new OffsetItemDecoration(140, 35, 35, 0));
        recyclerView.addItemDecoration(new OffsetItemDecoration(0, 10, 0, 1));
        recyclerView.setAdapter(mPicBookItemAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume with the model's loading indicator. The request is bound until
        // PAUSE, so every new resume starts a fresh load.
        getPicBookList(levelCode, type, true);
    }

    @Override
    public void showGetPicBookList(List<HttpPicBookInfo> httpPicBookInfos) {
        // smartRefresh is null only before onCreateView has run; in that case the result is
        // ignored.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            stopProgress();
            bindPicBookList(httpPicBookInfos);
        }
    }

    @Override
    public void showGetPicBookListFail(String msg) {
        stopProgress();
        showNetworkError();
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            recyclerView.setVisibility(View.GONE);
        }
        // getView() may be null, or the current page may have no tvError view. Either failure is
        // logged so the error path carries on.
        try {
            ((TextView) getView().findViewById(R.id.tvError)).setText(msg);
        } catch (Exception e) {
            Log.e("omg", "tv error not found", e);
        }
    }

    public void getPicBookList(String levelCode, String type, boolean isShowLoading) {
        // Progress is shown every time. The model shows it again when isShowLoading is true, and
        // stopProgress runs in both result callbacks.
        showProgress();
        getPresenter().doGetPicBookListAction(this, levelCode, type, isShowLoading);
    }

    private void bindPicBookList(List<HttpPicBookInfo> httpPicBookInfoList) {
        stopProgress();
        // A marker info is posted after every bind. Its picBookCode is set to "ALL" only when the
        // list has items, so listeners can tell a non-empty result from an empty one.
        HttpPicBookInfo eventInfo = new HttpPicBookInfo();
        mHttpPicBookInfos = httpPicBookInfoList;
        if (null != httpPicBookInfoList && httpPicBookInfoList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            eventInfo.picBookCode = "ALL";
            mPicBookItemAdapter.addData(httpPicBookInfoList);
        } else {
            showEmpty();
        }
        EventBus.getDefault().post(eventInfo);
    }

    /**
     * Called when single items are toggled. It sets the button to the given all-selected flag,
     * recounts items with selectType 1 and posts that count with edit mode on. For example, 3 of 5
     * checked posts EditDoneEvent(true, 3).
     */
    public void selectAllBooksByUser(boolean isSelectAll) {
        tvSelectAllBooks.setSelected(isSelectAll);
        tvSelectAllBooks.postInvalidate();
        int selectedCount = 0;
        for (HttpPicBookInfo info : mHttpPicBookInfos) {
            if (info.selectType == 1)
                selectedCount++;
        }
        EventBus.getDefault().post(new EditDoneEvent(true, selectedCount));
    }

    /**
     * Flips the button's selected state, then applies the new state to every item through
     * updateSelectAll.
     */
    void selectAllBooks() {
        if (tvSelectAllBooks.isSelected()) {
            tvSelectAllBooks.setSelected(false);
        } else {
            tvSelectAllBooks.setSelected(true);
        }
        updateSelectAll(tvSelectAllBooks.isSelected());
    }

    /**
     * Only selected books that are installed locally are collected. Selected books that are not
     * installed are skipped, and if none remain a toast is shown instead of the dialog.
     */
    void deleteBooks() {
        if (mHttpPicBookInfos != null && mHttpPicBookInfos.size() > 0) {
            if (mDeleteHttpPicBookInfos == null) {
                mDeleteHttpPicBookInfos = new ArrayList<>();
            }
            mDeleteHttpPicBookInfos.clear();
            for (HttpPicBookInfo info : mHttpPicBookInfos) {
                if (info.selectType == 1) {
                    boolean isDownLoad = BookManager.isBookInstalled(info.getBookCode());
                    if (isDownLoad) {
                        mDeleteHttpPicBookInfos.add(info);
                    }
                }
            }
            if (mDeleteHttpPicBookInfos.size() > 0) {
                DialogFactory.getTwoButtonDialog(getContext(), "是否删除选中绘本",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Button index 1 runs the uninstall and index 0 only dismisses. Any
                            // other index does nothing and leaves the dialog open.
                            switch (which) {
                                case 0:
                                    dialog.dismiss();
                                    break;
                                case 1:
                                    dialog.dismiss();
                                    // The selection is copied because mDeleteHttpPicBookInfos is
                                    // cleared and refilled by the next delete press, possibly
                                    // while the background loop is still reading it.
                                    final List<HttpPicBookInfo> needDeletes = new ArrayList<>(mDeleteHttpPicBookInfos);
                                    // The adapter is held only softly by the background task. If
                                    // it has been collected by the time the task finishes, just
                                    // the notify step is skipped.
                                    final SoftReference<PicBookBuyItemAdapter> srAdapter = new SoftReference<PicBookBuyItemAdapter>(mPicBookItemAdapter);
                                    // uninstall off the main thread, then refresh the list on the UI thread
                                    showProgress();
                                    Executors.exec(new Runnable() {
                                        @Override
                                        public void run() {
                                            for (HttpPicBookInfo item : needDeletes) {
                                                // uninstallSync blocks, which is why it runs on the
                                                // executor. The books are not removed from
                                                // mHttpPicBookInfos; notifyDataSetChanged only
                                                // rebinds them.
                                                BookManager.uninstallSync(item);
                                            }
                                            // If the fragment has detached in the meantime,
                                            // getActivity returns null. The whole UI step is then
                                            // skipped, including stopProgress and leaving edit
                                            // mode.
                                            Activity activity = getActivity();
                                            if (activity != null) {
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        PicBookBuyItemAdapter adapter = srAdapter.get();
                                                        if (adapter != null) {
                                                            adapter.notifyDataSetChanged();
                                                        }
                                                        stopProgress();
                                                        postExitEditMode();

                                                    }
                                                });
                                            }
                                        }
                                    });
                                    break;
                            }
                        }
                    }
                ).show(getFragmentManager());
            } else {
                ToastUtils.showCenterToast("没有可以删除的绘本哦~");
            }
        }
    }

    /**
     * Works like deleteBooks in reverse. Selected books that are not installed yet are collected
     * and passed to BookListDownloadHelper, then edit mode ends. If none are found, a toast is
     * shown instead.
     */
    void downLoadBooks() {
        if (null != mHttpPicBookInfos && mHttpPicBookInfos.size() > 0) {
            if (null == mDownHttpPicBookInfos) {
                mDownHttpPicBookInfos = new ArrayList<>();
            }
            mDownHttpPicBookInfos.clear();
            for (HttpPicBookInfo info : mHttpPicBookInfos) {
                if (info.selectType == 1) {
                    boolean isDownLoad = BookManager.isBookInstalled(info.getBookCode());
                    if (!isDownLoad) {
                        mDownHttpPicBookInfos.add(info);
                    }
                }
            }
            if (mDownHttpPicBookInfos.size() > 0) {
                List<BookContainer> needDownloads = new ArrayList<>();
                // Each HttpPicBookInfo is added directly as a BookContainer. The copy only widens
                // the element type, since a List<HttpPicBookInfo> cannot be passed where a
                // List<BookContainer> is expected.
                for (HttpPicBookInfo bookInfo : mDownHttpPicBookInfos) {
                    needDownloads.add(bookInfo);
                }
                new BookListDownloadHelper(needDownloads).start(getActivity());
                postExitEditMode();
            } else {
                ToastUtils.showCenterToast("没有绘本可以下载哦~");
            }
        }
    }

    /**
     * Returns 0 for both a null list and an empty one.
     */
    public int getPicBookInfoSize() {
        if (mHttpPicBookInfos != null && mHttpPicBookInfos.size() > 0)
            return mHttpPicBookInfos.size();
        else
            return 0;
    }

    public void showDeleteAllLayout(boolean isShow) {
        if (isShow)
            showTab();
        else
            hideTab();
    }

    /**
     * The adapter call covers rows that are bound later. The loop updates rows already attached to
     * the RecyclerView, which this call does not rebind.
     */
    public void updateEditImgVisiable(int visiableState) {
        if (null != mPicBookItemAdapter) {
            mPicBookItemAdapter.updateEditImgVisiable(visiableState);
        }
        if (null != recyclerView) {
            int childSize = recyclerView.getChildCount();
            for (int i = 0; i < childSize; ++i) {
                View child = recyclerView.getChildAt(i);
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
                if (null != viewHolder && viewHolder instanceof PicBookBuyItemHolder) {
                    PicBookBuyItemHolder picBookBuyItemHolder = (PicBookBuyItemHolder) viewHolder;
                    picBookBuyItemHolder.refreshWithVisibleState(visiableState, mPicBookItemAdapter.isUpdateEdit);
                }
            }
        }
    }

    /**
     * Sets selectType to 1 or 0 on every item and redraws the rows with edit state 1. It then
     * posts the new count: the full size (for example 8 for 8 books) or 0.
     */
    public void updateSelectAll(boolean isSelectAll) {
        if (null != mHttpPicBookInfos) {
            for (HttpPicBookInfo httpPicBookInfo : mHttpPicBookInfos) {
                if (isSelectAll) {
                    httpPicBookInfo.selectType = 1;
                } else {
                    httpPicBookInfo.selectType = 0;
                }
            }
            updateEditImgVisiable(1);
            if (isSelectAll) {
                EventBus.getDefault().post(new EditDoneEvent(true, mHttpPicBookInfos.size()));
            } else {
                EventBus.getDefault().post(new EditDoneEvent(true, 0));
            }
        }
    }

    /**
     * Only stores the code. The next resume or refresh sends it.
     */
    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    /**
     * EditDoneEvent(false, 0) signals leaving edit mode with nothing selected. Both the delete and
     * download paths post it after they act.
     */
    public void postExitEditMode() {
        EventBus.getDefault().post(new EditDoneEvent(false, 0));

    }
}
