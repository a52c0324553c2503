/*
 * Shows the order history as a paged list with load-more. initData connects the RecyclerView to an
 * adapter backed by mDatas, sets the refresh delegate and requests page 1. Each load-more
 * increments mCurPage and requests the next page, appending the results to the same list. A
 * success response with no body marks the end of the data, and if that happens on the first page
 * the view is finished through finishWithParam. Pull-to-refresh only ends its animation.
 */
package com.fenrorex.globalsurf.mvp.presenter;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.fenrorex.globalsurf.R;
import com.fenrorex.globalsurf.adapter.HistoryComboAdapter;
import com.fenrorex.globalsurf.entity.response.BaseBean;
import com.fenrorex.globalsurf.entity.response.HistoryComboResp;
import com.fenrorex.globalsurf.http.HttpApi;
import com.fenrorex.globalsurf.mvp.contract.HistotyComboContract;
import com.fenrorex.globalsurf.util.LocaleLanguageUtil;
import com.fenrorex.globalsurf.util.UIUtils;
import com.fenrorex.logger.Logger;
import com.fenrorex.universal.mvp.BasePresenter;
import com.fenrorex.universal.utils.NetworkUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HistoryComboPresenter extends BasePresenter<HistotyComboContract.HistoryComboModel, HistotyComboContract.HistoryComboView> {
    private Disposable mDisposable;
    private boolean mIsHinden;
    private HistoryComboAdapter mHistoryComboAdapter;
    /**
     * Shared with the adapter; pages are appended in place and shown through notifyDataSetChanged,
     * never replaced.
     */
    private List<HistoryComboResp> mDatas;
    /**
     * Page numbers start at 1; the value is rolled back when a load-more request fails.
     */
    private int mCurPage = 1;
    private final int PAGE_SIZE = 10;
    /**
     * Set once a page comes back without a body; it is never reset, so load-more stays off
     * afterwards.
     */
    private boolean mIsDataEnd;

    public HistoryComboPresenter(HistotyComboContract.HistoryComboView view) {
        super(view);
    }

    @Override
    public void initData(Intent intent) {
        mDatas = new ArrayList<>();
        mView.getRecyclerView().setLayoutManager(new LinearLayoutManager(mView.getContext()));
        mHistoryComboAdapter = new HistoryComboAdapter(mView.getContext(), mDatas);
        mView.getRecyclerView().setAdapter(mHistoryComboAdapter);
        initRefreshLayout();
        requestData();
    }

    private void initRefreshLayout() {
        mView.getRefreshLayout().setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Pull-down ends at once, without reloading or clearing the list.
                refreshLayout.endRefreshing();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Returning true tells the layout that loading has started; its indicator ends in
                // onError or onComplete. Returning false reports there is nothing more to load.
                if (!mIsDataEnd) {
                    // The page is incremented before the request, so onError has to undo it.
                    mCurPage++;
                    requestData();
                    return true;
                } else {
                    refreshLayout.endLoadingMore();
                }
                return false;
            }
        });
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder
                (mView.getContext(), true);
        mView.getRefreshLayout().setRefreshViewHolder(refreshViewHolder);
    }

    private void requestData() {
        mView.showLoading();
        // When the user is not logged in, userid is sent as null.
        String userid = null;
        if (mView.getIsLogin()) {
            userid = mView.getMonoid();
        }
        String sn = Build.SERIAL;
        String language = LocaleLanguageUtil.getLocaleLanguage(mView.getContext());
        String channelId = "";
        HttpApi.getOrderHistoryList(userid, sn, channelId, language, mCurPage, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (null != baseBean && baseBean.getCode() == 8000) {
                            // A success code with no body is taken as the end of the data.
                            if (null != baseBean.getBody()) {
                                List<HistoryComboResp> historyComboResps = JSON.parseArray(baseBean.getBodyContent(), HistoryComboResp.class);
                                if (null != historyComboResps) {
                                    // Pages accumulate: after two full pages of 10 items, mDatas
                                    // holds 20.
                                    mDatas.addAll(historyComboResps);
                                    mHistoryComboAdapter.notifyDataSetChanged();
                                }
                            } else {
                                mIsDataEnd = true;
                                // An empty first page means there is no history at all, so the
                                // screen is finished.
                                if (mCurPage == 1) {
                                    mView.finishWithParam();
                                }
                            }
                        } else {
                            // Any code other than 8000 shows the service error toast and leaves
                            // the page number as it is.
                            UIUtils.showToast(mView.getContext(), mView.getContext
                                    ().getString(R.string.error_service));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("onError: " + e.getMessage());
                        mView.hideLoading();
                        mView.getRefreshLayout().endLoadingMore();
                        // Rolls the page back so the next load-more retries it: if page 3 fails,
                        // mCurPage returns to 2 and the next attempt requests 3 again. Page 1 is
                        // never decremented.
                        if (mCurPage > 1) {
                            mCurPage--;
                        }
                        // The toast depends on whether a network is present at the time of the
                        // failure.
                        if (!NetworkUtils.INSTANCE.hasNetwork(mView.getContext())) {
                            UIUtils.showToast(mView.getContext(), mView.getContext
                                    ().getString(R.string.error_network));
                        } else {
                            UIUtils.showToast(mView.getContext(), mView.getContext
                                    ().getString(R.string.error_service));
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                        mView.getRefreshLayout().endLoadingMore();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsHinden = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsHinden = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the latest request is held, so only that one is disposed.
        if (null != mDisposable) {
            mDisposable.dispose();
        }
    }
}
