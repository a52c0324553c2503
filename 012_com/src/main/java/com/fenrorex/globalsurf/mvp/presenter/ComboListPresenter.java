/*
 * Builds the sectioned list of plans for the plan-picking screen and returns the chosen plan to
 * the calling activity. initData attaches a linear RecyclerView and an adapter over mDatas, then
 * starts requestComboData. That method runs a disk-cache read and then a network search, so cached
 * plans appear first and the server reply rebuilds the list and refreshes the cache. Each reply is
 * flattened into sections: popular, multi-destination, single plans grouped by initial, then on
 * sale. Every section starts with a header row flagged "0", and its plan rows are flagged by their
 * position within the group. misHinden and mDisposable tie the request callbacks to the screen's
 * resume and destroy lifecycle.
 */
package com.fenrorex.globalsurf.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.fenrorex.bridge.arouterservice.common.ProductArouterServer;
import com.fenrorex.globalsurf.R;
import com.fenrorex.globalsurf.activity.ComboListActivity;
import com.fenrorex.globalsurf.activity.SearchComboListActivity;
import com.fenrorex.globalsurf.adapter.ComboListAdapter;
import com.fenrorex.globalsurf.adapter.ComboListHotAdapter;
import com.fenrorex.globalsurf.bean.ComboListBean;
import com.fenrorex.globalsurf.bean.ComboListHotBean;
import com.fenrorex.globalsurf.entity.response.BaseBean;
import com.fenrorex.globalsurf.entity.response.SearchComboListResp;
import com.fenrorex.globalsurf.http.HttpApi;
import com.fenrorex.globalsurf.mvp.contract.ComboListContract;
import com.fenrorex.globalsurf.util.CacheDiskUtils;
import com.fenrorex.globalsurf.util.ContactsUtils;
import com.fenrorex.globalsurf.util.EmptyUtils;
import com.fenrorex.globalsurf.util.LocaleLanguageUtil;
import com.fenrorex.globalsurf.util.UIUtils;
import com.fenrorex.logger.Logger;
import com.fenrorex.universal.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The add* methods all append to mDatas, so the order in which they are called sets the order of
 * sections on screen.
 */
public class ComboListPresenter extends BasePresenter<ComboListContract.IComboListModel, ComboListContract.IComboListView> {
    private ComboListAdapter mComboListAdapter;
    private ComboListHotAdapter mComboListHotAdapter;
    /**
     * A flat display list that mixes header rows and plan rows. It is handed to the adapter once
     * in initData and is afterwards only cleared and refilled, never reassigned.
     */
    private ArrayList<ComboListBean> mDatas;
    private List<ComboListHotBean> mHotDatas;
    private final int mSpanCount = 3;
    private final int mItemDecorationHeight = 1;
    /**
     * Scratch list for the single-plan section. addSinglePlanData clears it, fills it with initial
     * headers and flagged rows, then copies it into mDatas.
     */
    private List<ComboListBean> mSortDatas = new ArrayList<>();
    /**
     * Handle to the combined cache-plus-network subscription, kept so onDestroy can cancel it.
     */
    private Disposable mDisposable;
    /**
     * True once onDestroy has run and false again after onResume. The request callbacks check it
     * before touching the loading indicator or showing a toast.
     */
    private boolean misHinden;

    public ComboListPresenter(ComboListContract.IComboListView view) {
        super(view);
    }

    @Override
    public void initData(Intent args) {
        // Both lists are created before the adapter because the adapter and the click callback
        // read mDatas.
        mDatas = new ArrayList<>();
        mHotDatas = new ArrayList<>();

        mView.getCommonRecyclerView().setLayoutManager(new LinearLayoutManager(mView.getContext()));
        mComboListAdapter = new ComboListAdapter(mView.getContext(), mDatas);
        mComboListAdapter.setOnItemClickCallback(new ComboListAdapter.OnItemClickCallback() {
            @Override
            public void onItemClick(int position) {
                // position indexes mDatas directly, header rows included, so the adapter's
                // positions must match this list one to one. The chosen bean goes back under the
                // "data" extra with RESULT_OK and the screen closes.
                ComboListBean comboListBean = mDatas.get(position);
                Intent intent = new Intent();
                intent.putExtra("data", comboListBean);
                mView.getActivity().setResult(Activity.RESULT_OK, intent);
                mView.killMyself();
            }
        });
        mView.getCommonRecyclerView().setAdapter(mComboListAdapter);
        // Loading starts only after the adapter is attached, since both the cache path and onNext
        // call notifyDataSetChanged on it.
        requestComboData();
    }

    public void clickSearchView() {
        Intent intent = new Intent(mView.getContext(), SearchComboListActivity.class);
        // The whole current list, header rows included, goes to the search screen under "data".
        // Its result comes back with EXTRA_REQUEST_CODE_SEARCH.
        intent.putExtra("data", mDatas);
        mView.launchActivityForResult(intent, ComboListActivity.EXTRA_REQUEST_CODE_SEARCH);
    }

    /**
     * Adds an initial-letter header (flag "0") to the single-plan scratch list, not to mDatas.
     * addMainHeaderToList below builds the same row but writes straight into mDatas for the titled
     * sections.
     */
    private void addHeaderToList(String initialHeaderStr) {
        ComboListBean codeBean = new ComboListBean();
        codeBean.setFlag("0");
        codeBean.setInitial(initialHeaderStr);
        mSortDatas.add(codeBean);
    }

    private void addMainHeaderToList(String initialHeaderStr) {
        ComboListBean comboListBean = new ComboListBean();
        comboListBean.setFlag("0");
        comboListBean.setInitial(initialHeaderStr);
        mDatas.add(comboListBean);
    }

    /**
     * Copies one plan into a display bean with the given position flag. Dividing by 100.0 forces
     * floating-point division, so an amount of 1250 becomes the price string "12.5".
     */
    private ComboListBean getComboListBean(SearchComboListResp.PlanListBean multiPlanListBean, String flag) {
        ComboListBean comboListBean = new ComboListBean();
        comboListBean.setComboid(String.valueOf(multiPlanListBean.getTid()));
        comboListBean.setFlag(flag);
        comboListBean.setComboType(multiPlanListBean.getPlanType());
        comboListBean.setComboZhName(multiPlanListBean.getPlanName());
        comboListBean.setComboPrice(multiPlanListBean.getAmount()/100.0 +"");
        comboListBean.setPlanSource(multiPlanListBean.getPlanSource());
        comboListBean.setQuantity(multiPlanListBean.getQuantity());
        comboListBean.setRemark(multiPlanListBean.getRemark());
        comboListBean.setFastData(multiPlanListBean.getFastData());
        comboListBean.setPlanBizType(multiPlanListBean.getPlanBizType());
        comboListBean.setTimeZone(multiPlanListBean.getTimeZone());
        comboListBean.setGmt(multiPlanListBean.getGmt());
        comboListBean.setUnit(multiPlanListBean.getUnit());
        comboListBean.setCountry(multiPlanListBean.getCountry());
        comboListBean.setComputeMode(multiPlanListBean.getComputeMode());
        return comboListBean;
    }

    /**
     * Performs the same copy as the overload above but leaves the flag unset. Single plans get
     * their flag only after sorting and grouping in addSinglePlanData.
     */
    private ComboListBean getComboListBean(SearchComboListResp.PlanListBean singlePlanListBean) {
        ComboListBean comboListBean = new ComboListBean();
        comboListBean.setComboid(String.valueOf(singlePlanListBean.getTid()));
        comboListBean.setComboType(singlePlanListBean.getPlanType());
        comboListBean.setComboZhName(singlePlanListBean.getPlanName());
        comboListBean.setComboPrice(singlePlanListBean.getAmount()/100.0 +"");
        comboListBean.setPlanSource(singlePlanListBean.getPlanSource());
        comboListBean.setQuantity(singlePlanListBean.getQuantity());
        comboListBean.setRemark(singlePlanListBean.getRemark());
        comboListBean.setFastData(singlePlanListBean.getFastData());
        comboListBean.setPlanBizType(singlePlanListBean.getPlanBizType());
        comboListBean.setTimeZone(singlePlanListBean.getTimeZone());
        comboListBean.setGmt(singlePlanListBean.getGmt());
        comboListBean.setUnit(singlePlanListBean.getUnit());
        comboListBean.setCountry(singlePlanListBean.getCountry());
        comboListBean.setComputeMode(singlePlanListBean.getComputeMode());
        return comboListBean;
    }


    /**
     * Shows the loading indicator, then chains the cache read and the network search with concat.
     * The network request is subscribed only after the cache observable completes.
     */
    private void requestComboData() {
        mView.showLoading();
        Observable<BaseBean> cache = Observable.create(new ObservableOnSubscribe<BaseBean>() {
            @Override
            public void subscribe(ObservableEmitter<BaseBean> e) throws Exception {
                // This runs on an io thread, so filling the list and the adapter refresh are posted
                // to the UI thread.
                // The cached list has no on-sale section because addSaleListData is not called
                // here.
                String cacheCombo = CacheDiskUtils.getInstance(mView.getContext(), "surfComboList").getString("comboCache");
                Logger.i("get cacheCombo: " + cacheCombo,new Object[0]);
                // A missing or empty cache entry adds nothing, and the list is filled only by the
                // network reply.
                if (EmptyUtils.isNotEmpty(cacheCombo)) {
                    final SearchComboListResp searchComboListResp = JSON.parseObject(cacheCombo, SearchComboListResp.class);
                    mView.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // This appends without clearing mDatas. The network onNext clears
                            // before rebuilding, so its reply replaces whatever the cache added.
                            addPopularData(searchComboListResp);
                            addMultiPlanData(searchComboListResp);
                            addSinglePlanData(searchComboListResp);
                            mComboListAdapter.notifyDataSetChanged();
                        }
                    });
                }
                // The cache source emits no items, only completion, so onNext below only ever
                // receives the network reply.
                e.onComplete();
            }
        });
        String language = LocaleLanguageUtil.getLocaleLanguage(mView.getContext());
        // Product type 1 sets mode 1, type 2 sets SIM status 1, and type 3 sets SIM status 2; any
        // other type leaves both at 0. For example, type 2 sends mode 0 and SIM status 1.
        int currentMode = 0;
        int currentSimStatus = 0;
        int currentProductType = ProductArouterServer.getProductType();
        if (currentProductType == 1) {
            currentMode = 1;
        } else if (currentProductType == 2) {
            currentSimStatus = 1;
        } else if (currentProductType == 3) {
            currentSimStatus = 2;
        }
        // Build.SERIAL is sent to the search as the device id.
        String devid = Build.SERIAL;
        Observable<BaseBean> network = HttpApi.searchComboList(language, currentMode, devid, currentSimStatus);
        // The subscription work runs on an io thread, and results are delivered on the main
        // thread, where onNext mutates mDatas and refreshes the adapter.
        Observable.concat(cache, network).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(BaseBean value) {
                        if (null == value) {
                            return;
                        }
                        // Only code 8000 with a non-null body counts as success; any other reply
                        // is dropped and the list keeps what it had. On success, the raw body is
                        // written under the same cache key the cache source reads. mDatas is then
                        // rebuilt from scratch in the order popular, multi, single, on sale.
                        if (value.getCode() == 8000 && null != value.getBody()) {
                            CacheDiskUtils.getInstance(mView.getContext(), "surfComboList").put("comboCache", value.getBodyContent());
                            SearchComboListResp searchComboListResp = JSON.parseObject(value.getBodyContent(), SearchComboListResp.class);
                            mDatas.clear();
                            addPopularData(searchComboListResp);
                            addMultiPlanData(searchComboListResp);
                            addSinglePlanData(searchComboListResp);
                            addSaleListData(searchComboListResp);
                            mComboListAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After onDestroy the view is left alone. A toast appears only when the
                        // error text contains ConnectException; other errors just hide the loading
                        // indicator.
                        if (!misHinden) {
                            mView.hideLoading();
                            if (e.toString().contains("ConnectException")) {
                                UIUtils.showToast(mView.getContext(), mView.getContext().getString(R.string.error_service));
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // This fires only after the network source completes, because concat
                        // completes once both sources have.
                        if (!misHinden) {
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Appends the on-sale section under its title header. Rows are flagged by position: a lone row
     * gets "1"; otherwise the first gets "2", the last "4" and the rest "3". Three plans therefore
     * give 2, 3, 4. A null or empty list adds nothing, not even the header.
     */
    private void addSaleListData(SearchComboListResp searchComboListResp) {
        List<SearchComboListResp.PlanListBean> onSaleList = searchComboListResp.getOnSaleList();
        if (onSaleList == null) {
            return;
        }
        int onSalesize = onSaleList.size();
        if (onSalesize > 0) {
            addMainHeaderToList(mView.getContext().getString(R.string.onsale_distination));
            for (int i = 0; i < onSalesize; i++) {
                if (onSalesize == 1) {
                    ComboListBean comboListBean = getComboListBean(onSaleList.get(i), "1");
                    mDatas.add(comboListBean);
                } else if (i == 0) {
                    ComboListBean comboListBean = getComboListBean(onSaleList.get(i), "2");
                    mDatas.add(comboListBean);
                } else if (i == onSaleList.size() - 1) {
                    ComboListBean comboListBean = getComboListBean(onSaleList.get(i), "4");
                    mDatas.add(comboListBean);
                } else {
                    ComboListBean comboListBean = getComboListBean(onSaleList.get(i), "3");
                    mDatas.add(comboListBean);
                }
            }
        }
    }


    /**
     * Builds the single-plan section, which has no title header. Plans are sorted and split into
     * groups by first initial, each under its own header. The result passes through mSortDatas and
     * is appended to mDatas after the multi-destination section.
     */
    private void addSinglePlanData(SearchComboListResp searchComboListResp) {
        List<SearchComboListResp.PlanListBean> singlePlanList = searchComboListResp.getSinglePlanList();
        if (singlePlanList == null) {
            return;
        }
        List<ComboListBean> tempList = new ArrayList<>();

        for (SearchComboListResp.PlanListBean singlePlanListBean : singlePlanList) {
            ComboListBean comboListBean = getComboListBean(singlePlanListBean);
            tempList.add(comboListBean);
        }

        for (ComboListBean bean : tempList) {
            // The initial is the first character of the abbreviation from ContactsUtils, so
            // substring(0, 1) needs a non-empty abbreviation.
            bean.setAbbreviation(ContactsUtils.getAbbreviation(bean.getComboZhName()));
            bean.setInitial(bean.getAbbreviation().substring(0, 1));
        }

        // 根据首字母的拼音进行排序
        Collections.sort(tempList, new Comparator<ComboListBean>() {
            @Override
            public int compare(ComboListBean l, ComboListBean r) {
                return l.compareTo(r);
            }
        });
        // size counts the rows already added to the current group; 0 means the bean at i - 1 would
        // be the group's first.
        int size = 0;

        mSortDatas.clear();

        int tempSize = tempList.size();
        if (tempSize > 0) {
            addHeaderToList(tempList.get(0).getInitial());
            if (tempSize > 1) {
                // Each pass flags and adds the previous bean once its position is known from
                // comparing it with bean i. Trace for initials A, A, B: header A is added first.
                // At i=1 the initials match, so A1 gets "2" and size becomes 1. At i=2 they
                // differ, so A2 gets "4", header B is added and size resets to 0. Because i is
                // last, B gets "1". The result is header A, A1, A2, header B, B.
                for (int i = 1; i < tempList.size(); i++) {
                    // 当前联系人和上一联系人拼音首字母不相等，添加头部
                    if (!tempList.get(i - 1).getInitial().equalsIgnoreCase(tempList.get(i).getInitial())) {
                        if (size == 0) {
                            // 只有一个Combo
                            ComboListBean bean = tempList.get(i - 1);
                            bean.setFlag("1");
                            mSortDatas.add(bean);
                        } else {
                            ComboListBean bean = tempList.get(i - 1);
                            bean.setFlag("4");
                            mSortDatas.add(bean);
                        }

                        // 注意i已经++了，所以这里是i
                        addHeaderToList(tempList.get(i).getInitial());
                        size = 0;
                    } else {
                        if (size == 0) {
                            // 开始
                            ComboListBean bean = tempList.get(i - 1);
                            bean.setFlag("2");
                            mSortDatas.add(bean);
                        } else {
                            // 中间
                            ComboListBean bean = tempList.get(i - 1);
                            bean.setFlag("3");
                            mSortDatas.add(bean);
                        }
                        size++;
                    }
                    // The loop only ever adds the bean at i - 1, so the last bean is added here.
                    // It gets "1" if it starts a new group and "4" if it ends a longer one.
                    if (i == tempList.size() - 1) {
                        ComboListBean bean = tempList.get(tempList.size() - 1);
                        if (size == 0) {
                            bean.setFlag("1");
                        } else {
                            bean.setFlag("4");
                        }
                        mSortDatas.add(bean);
                    }
                }
            } else {
                // 只有一个Combo
                ComboListBean bean = tempList.get(0);
                bean.setFlag("1");
                mSortDatas.add(bean);
            }
            // Copied only when there was at least one plan, so an empty single list adds nothing
            // to mDatas.
            mDatas.addAll(mSortDatas);
        }
    }

    /**
     * Appends the multi-destination section with the same title-header and position-flag scheme as
     * addSaleListData.
     */
    private void addMultiPlanData(SearchComboListResp searchComboListResp) {
        List<SearchComboListResp.PlanListBean> multiPlanList = searchComboListResp.getMultiPlanList();
        if (multiPlanList == null) {
            return;
        }
        int multiPlanSize = multiPlanList.size();
        if (multiPlanSize > 0) {
            addMainHeaderToList(mView.getContext().getString(R.string.multi_distination));
            for (int i = 0; i < multiPlanSize; i++) {
                if (multiPlanSize == 1) {
                    ComboListBean comboListBean = getComboListBean(multiPlanList.get(i), "1");
                    mDatas.add(comboListBean);
                } else if (i == 0) {
                    ComboListBean comboListBean = getComboListBean(multiPlanList.get(i), "2");
                    mDatas.add(comboListBean);
                } else if (i == multiPlanList.size() - 1) {
                    ComboListBean comboListBean = getComboListBean(multiPlanList.get(i), "4");
                    mDatas.add(comboListBean);
                } else {
                    ComboListBean comboListBean = getComboListBean(multiPlanList.get(i), "3");
                    mDatas.add(comboListBean);
                }
            }
        }
    }

    /**
     * Appends the popular section, which comes first in mDatas, with the same header and flag
     * scheme as addSaleListData.
     */
    private void addPopularData(SearchComboListResp searchComboListResp) {
        List<SearchComboListResp.PlanListBean> popularList = searchComboListResp.getPopularList();
        if (popularList == null) {
            return;
        }
        int popularSize = popularList.size();
        if (popularSize > 0) {
            addMainHeaderToList(mView.getContext().getString(R.string.hot_distination));
            for (int i = 0; i < popularSize; i++) {
                if (popularSize == 1) {
                    ComboListBean comboListBean = getComboListBean(popularList.get(i), "1");
                    mDatas.add(comboListBean);
                } else if (i == 0) {
                    ComboListBean comboListBean = getComboListBean(popularList.get(i), "2");
                    mDatas.add(comboListBean);
                } else if (i == popularList.size() - 1) {
                    ComboListBean comboListBean = getComboListBean(popularList.get(i), "4");
                    mDatas.add(comboListBean);
                } else {
                    ComboListBean comboListBean = getComboListBean(popularList.get(i), "3");
                    mDatas.add(comboListBean);
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the request callbacks' view updates when the screen comes back.
        misHinden = false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting misHinden makes any late callback skip the view. Disposing ends the
        // subscription, so no further cache or network results arrive.
        misHinden = true;
        if (null != mDisposable) {
            mDisposable.dispose();
        }
    }
}
