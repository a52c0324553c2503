/*
 * Lists picture books for one level code and source type in a two-row grid that scrolls sideways.
 * Data comes through the presenter: getPicBookList asks it for the list, and the answer returns
 * through showGetPicBookList or showGetPicBookListFail. Both of these end the pull-to-refresh and
 * pick the grid, empty view or error view. The list reloads on every onResume, on every pull and
 * whenever a card asks for it. An optional search box filters a saved snapshot of the last loaded
 * list by book name. The listReloaded flag tells the search box when that snapshot is out of date.
 */
package obdeto.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellabook.project.base.mvp.EllaBaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import obdeto.OffsetItemDecoration;
import obdeto.data.HttpPicBookInfo;
import obdeto.picbook.R;

import ellax.base.transition.TransitionHelper;

import java.util.ArrayList;
import java.util.List;

public class PicBookAllListFragment extends EllaBaseFragment<PicbookListContract.IPresent> implements PicbookListContract.IView {
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefresh;
    TextView tvSelectAllBooks;
    TextView tvDeteleBooks;
    TextView tvDownloadBooks;
    View rlDeleteAll;
    View vListBack;

    private PicBookAllItemAdapter mPicBookItemAdapter;
    private String levelCode;
    private String type; //表示来源 可以从这儿判断页面类型
    private boolean isRecommend;
    /**
     * Set after each successful load and cleared by the search listener, so the next search takes
     * a new snapshot and does not filter stale data.
     */
    private boolean listReloaded;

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

        // The button scrolls back to the first item. The scroll listener below shows it only once
        // the list has moved past the first column.
        vListBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });

        // The search box appears only when the build's resource flag turns it on; otherwise no
        // filter listener is set.
        if (getResources().getBoolean(R.bool.pic_search_shown)) {
            view.findViewById(R.id.vSearchWrapper).setVisibility(View.VISIBLE);
            view.findViewById(R.id.vSearch).setOnClickListener(new View.OnClickListener() {

                // Holds the full unfiltered list between clicks. Filtering swaps the adapter's
                // contents, so the adapter can no longer give back the full list after that.
                List<HttpPicBookInfo> totalData = null;

                @Override
                public void onClick(View v) {
                    String text = ((EditText) view.findViewById(R.id.vInput)).getText().toString();

                    // Taken on the first search, again while empty, or after the list reloads. It
                    // is copied because getData returns the adapter's live list.
                    if (totalData == null || totalData.isEmpty() || listReloaded) {
                        listReloaded = false;
                        totalData = mPicBookItemAdapter.getData();
                        if (totalData != null) {
                            totalData = new ArrayList<>(totalData);
                        }
                    }

                    if (totalData != null) {
                        // Matches a case-insensitive substring of the book name. For example,
                        // "cat" matches "The Cat Book". Entries that are null or have no name
                        // never match.
                        if (!TextUtils.isEmpty(text)) {
                            List<HttpPicBookInfo> filteredData = new ArrayList<>();

                            for (HttpPicBookInfo info : totalData) {
                                if (info != null && !TextUtils.isEmpty(info.getBookName())) {
                                    if (info.getBookName().toUpperCase().contains(text.toUpperCase())) {
                                        filteredData.add(info);
                                    }
                                }
                            }

                            mPicBookItemAdapter.addData(filteredData);
                        } else {
                            // An empty query restores the whole snapshot. A copy is passed so that
                            // the adapter's clear-and-fill leaves the snapshot unchanged.
                            mPicBookItemAdapter.addData(new ArrayList<HttpPicBookInfo>(totalData));
                        }
                    }
                }
            });
        }
    }

    /**
     * Reads the "type" argument lazily when the field is still null. Unlike init, this does not
     * check getArguments for null.
     */
    public String getType() {
        if (type == null) {
            type = getArguments().getString("type");
        }
        return type;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_picbook_list, container, false);
        injectView(convertView);
        init();

        TransitionHelper.bindTransition(this, convertView, null);
        TransitionHelper.register(this, 2147483645, R.layout.page_network_down_purple_dark_bg);
        // Runs after init, so type already holds the "type" argument here. Only "ALL" and
        // "COMMAND" get a custom empty layout.
        if ("ALL".equals(type)) {
            TransitionHelper.register(this, 2147483644, R.layout.fragment_picbook_list_all_empty);
        } else if ("COMMAND".equals(type)) {
            TransitionHelper.register(this, 2147483644, R.layout.fragment_picbook_list_recommend_empty);
        }
        return convertView;
    }

    private void init() {

        // Without arguments, levelCode and type stay null and are still sent as-is to the
        // presenter.
        if (getArguments() != null) {
            levelCode = getArguments().getString("levelCode");
            type = getArguments().getString("type");
            isRecommend = getArguments().getBoolean("isRecommend");
        }

        smartRefresh.setEnableRefresh(true);
        smartRefresh.setPrimaryColors(0xFFA292FF);
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull reload passes false for isShowLoading, since the refresh header already
                // shows progress.
                getPicBookList(levelCode, type, false);
            }
        });

        mPicBookItemAdapter = new PicBookAllItemAdapter(getContext(), getType(), this);
        // Two rows laid out sideways, so positions 0 and 1 fill the first column, 2 and 3 the
        // second, and so on.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int fist = gridLayoutManager.findFirstVisibleItemPosition();
                // A first visible position below 2 means the first column is still on screen, so
                // the back button is hidden.
                if (fist < 2) {
                    vListBack.setVisibility(View.GONE);
                } else {
                    vListBack.setVisibility(View.VISIBLE);
                }
            }
        });
        recyclerView.addItemDecoration(new OffsetItemDecoration(140, 35, 35, 0));
        recyclerView.addItemDecoration(new OffsetItemDecoration(0, 10, 0, 1));
        recyclerView.setAdapter(mPicBookItemAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads with the loading indicator each time the page returns to the front, which also
        // picks up books bought or removed elsewhere.
        refresh();
    }

    public void refresh() {
        getPicBookList(levelCode, type, true);
    }

    @Override
    public void showGetPicBookList(List<HttpPicBookInfo> httpPicBookInfos) {
        stopProgress();
        // A null refresh layout means the views were never set up, so the result is dropped and
        // the empty view is shown.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            bindPicBookList(httpPicBookInfos);
        } else {
            showEmpty();
        }
    }

    @Override
    public void showGetPicBookListFail(String msg) {
        stopProgress();
        showNetworkError();
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            // Hides the grid so the network error view set by showNetworkError is not covered.
            recyclerView.setVisibility(View.GONE);
        }

        // Catches the case where the fragment has no view or the error layout lacks tvError. The
        // message is then only logged.
        try {
            ((TextView) getView().findViewById(R.id.tvError)).setText(msg);
        } catch (Exception e) {
            Log.e("omg", "tv error not found", e);
        }
    }

    /**
     * showProgress runs here, whatever the flag says. isShowLoading is only passed on to the
     * presenter.
     */
    public void getPicBookList(String levelCode, String type, boolean isShowLoading) {
        showProgress();
        getPresenter().doGetPicBookListAction(this, levelCode, type, isShowLoading);
    }

    private void bindPicBookList(List<HttpPicBookInfo> httpPicBookInfoList) {
        stopProgress();
        // On a null or empty result the adapter keeps its old rows, and showEmpty is called
        // instead.
        if (httpPicBookInfoList != null && httpPicBookInfoList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            mPicBookItemAdapter.addData(httpPicBookInfoList);
            listReloaded = true;
        } else {
            showEmpty();
        }
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }
}
