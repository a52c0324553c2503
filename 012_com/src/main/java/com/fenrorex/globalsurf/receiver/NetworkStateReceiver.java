/*
 * Listens for connectivity broadcasts and, when a Wi-Fi or mobile network comes up connected and
 * available, asks the server for the device's effective plan records. onReceive filters the
 * broadcast, getConnectionType only builds the log label, and findEffectiveRecord sends the
 * request on the IO scheduler. Each returned biz plan order is written as a FunctionComboEntity
 * and each data plan order as a FlowComboEntity through the two database helpers. A separate
 * rent-state check maps the reported device status through isRenting. It then either saves the
 * device and channel ids or blanks the channel id and clears the cache path.
 */
package com.fenrorex.globalsurf.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.fenrorex.globalsurf.db.FlowComboDbHelper;
import com.fenrorex.globalsurf.db.FunctionComboDbHelper;
import com.fenrorex.globalsurf.entity.FlowComboEntity;
import com.fenrorex.globalsurf.entity.FunctionComboEntity;
import com.fenrorex.globalsurf.entity.response.BaseBean;
import com.fenrorex.globalsurf.entity.response.CheckRentStateResp;
import com.fenrorex.globalsurf.entity.response.EffectiveRecordResp;
import com.fenrorex.globalsurf.http.HttpApi;
import com.fenrorex.globalsurf.util.ActivateSuccessInfo;
import com.fenrorex.globalsurf.util.LocaleLanguageUtil;
import com.fenrorex.logger.Logger;
import com.fenrorex.moui.common.utils.ClearDataUtil;
import com.fenrorex.universal.common.Constant;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NetworkStateReceiver extends BroadcastReceiver {
    /**
     * Only the connectivity change action that carries a NetworkInfo extra is handled; any other
     * action, or a missing extra, ends after the first log line.
     */
    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.i("TAG", "网络状态发生变化");

        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (info != null) {
                // Both conditions must hold; a network that reports CONNECTED but is not available
                // takes the else branch and is only logged as a disconnect.
                if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                    // Only Wi-Fi and mobile connections trigger a fetch; a connected network of
                    // any other type is ignored without a log line.
                    if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        Log.i("TAG", getConnectionType(info.getType()) + "连上");
                        findEffectiveRecord(context);
                    }
                } else {
                    Log.i("TAG", getConnectionType(info.getType()) + "断开");
                }
            }
        }
    }

    /**
     * 获取网络连接类型
     */
    private String getConnectionType(int type) {
        // Any type other than mobile or Wi-Fi returns the empty string, so the log then shows only
        // the suffix text.
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "3G网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }

    //获取有效记录
    private void findEffectiveRecord(final Context context) {
        // The request is keyed by the device serial together with the locale language returned by
        // LocaleLanguageUtil.
        String sn = Build.SERIAL;
        String lan = LocaleLanguageUtil.getLocaleLanguage(context);
        // Subscription and observation both run on the IO scheduler, so the database inserts in
        // onNext happen off the main thread; the Disposable is not kept, so the request cannot be
        // cancelled from here.
        HttpApi.findEffectiveRecord(sn, lan).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                // Records are stored only when the response is non-null, its code equals 8000 and
                // it has a body; a failed request ends in the empty onError, so nothing is
                // written.
                if (null != baseBean && baseBean.getCode() == 8000) {
                    if (null != baseBean.getBody()) {
                        String bodyString = baseBean.getBodyContent();
                        EffectiveRecordResp effectiveRecordResp = JSON.parseObject(bodyString, EffectiveRecordResp.class);
                        List<EffectiveRecordResp.BizPlanOrdersBean> bizPlanOrdersBeanList = effectiveRecordResp.getBizPlanOrders();
                        List<EffectiveRecordResp.DataPlanOrdersBean> dataPlanOrdersBeans = effectiveRecordResp.getDataPlanOrders();
                        // Each biz plan order becomes one FunctionComboEntity with start time, end
                        // time, serial and order number copied across; for example, three biz
                        // orders lead to three insert calls, and what repeated connects do to
                        // existing rows rests on the helper's insert.
                        for (EffectiveRecordResp.BizPlanOrdersBean b : bizPlanOrdersBeanList) {
                            FunctionComboEntity comboEntity = new FunctionComboEntity();
                            comboEntity.setStartTime(b.getStartTime());
                            comboEntity.setEndTime(b.getEndTime());
                            comboEntity.setSn(b.getSn());
                            comboEntity.setOrderId(b.getOrderNo());
                            // The helper is given the application context rather than the
                            // broadcast context.
                            FunctionComboDbHelper.INSTANCE(context.getApplicationContext()).insert(comboEntity);
                        }
                        for (EffectiveRecordResp.DataPlanOrdersBean dataPlanOrdersBean : dataPlanOrdersBeans) {
                            FlowComboEntity flowComboEntity = new FlowComboEntity();
                            flowComboEntity.setStartTime(dataPlanOrdersBean.getStartTime());
                            flowComboEntity.setEndTime(dataPlanOrdersBean.getEndTime());
                            flowComboEntity.setSn(dataPlanOrdersBean.getSn());
                            flowComboEntity.setOrderId(dataPlanOrdersBean.getOrderNo());
                            // Unlike the function insert, the flow helper receives both the built
                            // entity and the raw data plan bean.
                            FlowComboDbHelper.INSTANCE(context.getApplicationContext()).insert(flowComboEntity, dataPlanOrdersBean);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    //查询租借状态是否已归还
    private void checkRentState(final Context context) {
        // The rent-state request uses only the serial, and its result is handled on the main
        // thread.
        final String deviceId = Build.SERIAL;
        HttpApi.getRentState(deviceId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (null != baseBean && baseBean.getCode() == 8000) {
                            if (null != baseBean.getBody()) {
                                String bodyString = baseBean.getBodyContent();
                                CheckRentStateResp checkRentStateResp = JSON.parseObject(bodyString, CheckRentStateResp.class);
                                //此处是否租借状态
                                boolean renting = isRenting(checkRentStateResp.getDeviceStatus());
                                Logger.d("renting: --->" + renting);
                                // While renting, the device id and channel lease id from the
                                // response are saved; otherwise the saved channel id is
                                // overwritten with an empty string and the cache path is cleared.
                                if (renting) {
                                    Logger.d("ChannelLeaseid: --->" + checkRentStateResp.getChannelLeaseid());
                                    ActivateSuccessInfo.saveDeviceId(context, checkRentStateResp.getDeviceid());
                                    ActivateSuccessInfo.saveChannelId(context, checkRentStateResp.getChannelLeaseid());
                                } else {
                                    ActivateSuccessInfo.saveChannelId(context, "");
                                    //清除缓存
                                    ClearDataUtil.INSTANCE(context).clearAppAllData(new String[]{Constant.PATH_CACHE});

                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The status arrives as a double and is truncated to int before the switch, so 13.7 becomes 13
     * and returns true. Only 13 and 14 give true; every other value, listed or not, gives false.
     */
    private boolean isRenting(double deviceState) {
        Logger.d("deviceState: --->" + deviceState);
        boolean renting = false;
        switch (((int) deviceState)) {
            case 13:
                renting = true;
                break;
            case 14:
                renting = true;
                break;
            case 15:
                renting = false;
                break;
            case 16:
                renting = false;
                break;
            case 17:
                renting = false;
                break;
            case 27:
                renting = false;
                break;
            default:
                renting = false;
                break;
        }
        return renting;
    }
}
