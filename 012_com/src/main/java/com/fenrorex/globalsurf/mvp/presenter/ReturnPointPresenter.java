/*
 * Shows the device's return points as a list and opens a map for a tapped point. initData wires
 * the RecyclerView to an adapter that displays mDatas, then calls requestData. requestData fetches
 * the locations on an IO thread and, back on the main thread, appends the first response entry's
 * locations to that same list and notifies the adapter. The click callback reads mDatas by the
 * adapter's position. The request's Disposable is kept so onDestroy can cancel a call still in
 * flight.
 */
package com.fenrorex.globalsurf.mvp.presenter;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.fenrorex.globalsurf.R;
import com.fenrorex.globalsurf.activity.ReturnPointMapActivity;
import com.fenrorex.globalsurf.adapter.ReturnPointAdapter;
import com.fenrorex.globalsurf.entity.response.BaseBean;
import com.fenrorex.globalsurf.entity.response.ReturnPointResp;
import com.fenrorex.globalsurf.http.HttpApi;
import com.fenrorex.globalsurf.mvp.contract.ReturnPointContract;
import com.fenrorex.globalsurf.util.UIUtils;
import com.fenrorex.globalsurf.view.DividerItemDecoration;
import com.fenrorex.universal.mvp.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ReturnPointPresenter extends BasePresenter<ReturnPointContract.IReturnPointModel, ReturnPointContract.IReturnPointView> {
    private Disposable mDisposable;
    private ReturnPointAdapter mReturnPointAdapter;
    /**
     * The adapter and the click callback both use this list instance, so it is created before the
     * adapter and only ever appended to, never replaced.
     */
    List<ReturnPointResp.LocationBean> mDatas;

    public ReturnPointPresenter(ReturnPointContract.IReturnPointView view) {
        super(view);
    }

    @Override
    public void initData(Intent intent) {
        mDatas = new ArrayList<>();
        mView.getRecyclerView().setLayoutManager(new LinearLayoutManager(mView.getContext()));
        mView.getRecyclerView().addItemDecoration(new DividerItemDecoration(mView.getContext()
                , 1));
        mReturnPointAdapter = new ReturnPointAdapter(mView.getContext(), mDatas);
        mReturnPointAdapter.setOnItemClickCallback(new ReturnPointAdapter.OnItemClickCallback() {
            @Override
            public void onPointClick(int position) {
                // The position comes from the adapter built over mDatas, so it indexes this same
                // list.
                ReturnPointResp.LocationBean locationBean = mDatas.get(position);
                Intent intent = new Intent(mView.getContext(), ReturnPointMapActivity.class);
                // The map screen receives the tapped point's coordinates under the keys "lat" and
                // "lng".
                intent.putExtra("lat", locationBean.getLat());
                intent.putExtra("lng", locationBean.getLng());
                mView.launchActivity(intent);
            }
        });
        mView.getRecyclerView().setAdapter(mReturnPointAdapter);
        // The request is issued only after the adapter is attached, so the notify in onNext
        // refreshes a list that is already on screen.
        requestData();
    }

    private void requestData() {
        mView.showLoading();
        // The device serial number from Build.SERIAL is sent as the device id for the query.
        String deviceId = Build.SERIAL;
        HttpApi.getDevicesReturnLocation(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so onDestroy can dispose of the request if the screen closes
                        // first.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Only a response with code 8000 and a non-null body string is parsed; any
                        // other response shows the service-error toast and adds no rows.
                        if (null != baseBean && baseBean.getCode() == 8000 && null != baseBean.getBodyContent()) {
                            List<ReturnPointResp> returnPointResps =
                                    JSON.parseArray(baseBean.getBodyContent(), ReturnPointResp.class);
                            if (null != returnPointResps && returnPointResps.size() > 0) {
                                // Only the first element is used. For example, if the body parses
                                // to two entries with 3 and 5 locations, 3 rows are added and the
                                // other 5 locations are ignored.
                                ReturnPointResp returnPointResp = returnPointResps.get(0);
                                mDatas.addAll(returnPointResp.getLocation());
                                mReturnPointAdapter.notifyDataSetChanged();
                            } else {
                                UIUtils.showToast(mView.getContext(), mView.getContext().getString(R.string.error_service));
                            }
                        } else {
                            UIUtils.showToast(mView.getContext(), mView.getContext().getString(R.string.error_service));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden here and also in onComplete, because a failed stream
                        // ends in onError and never reaches onComplete.
                        mView.hideLoading();
                        // An error whose text contains "failed to connect" gets the network-error
                        // toast; any other error gets the service-error toast.
                        if (e.toString().contains("failed to connect")) {
                            UIUtils.showToast(mView.getContext(), mView.getContext().getString(R.string.error_network));
                        } else {
                            UIUtils.showToast(mView.getContext(), mView.getContext().getString(R.string.error_service));
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers onDestroy running before onSubscribe has stored a Disposable.
        if (null != mDisposable) mDisposable.dispose();
    }
}
