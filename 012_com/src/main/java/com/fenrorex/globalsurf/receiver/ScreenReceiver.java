/*
 * Reacts to the screen turning on by refreshing the device's plan records and, when needed,
 * redirecting the user to a plan page. onReceive throttles findEffectiveRecord to one call per
 * two-minute window using the pre_time field. It then reads the foreground activity through
 * getTopActivity and leaves the launcher and the module's own packages alone. For product types 2
 * and 3 it checks the surf and function combos through GlobalsurfAvailableService and routes with
 * ARouter to the first missing one. The fetch, store and rent-state logic match the network
 * receiver: server records are written as function and flow combo rows, and the rent status is
 * mapped through isRenting.
 */
package com.fenrorex.globalsurf.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenrorex.bridge.arouterservice.common.ProductArouterServer;
import com.fenrorex.bridge.arouterservice.globalsurf.GlobalsurfAvailableService;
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

public class ScreenReceiver extends BroadcastReceiver {
    /**
     * Holds the time of the last record fetch for this receiver instance only; because it starts
     * at 0, the first screen-on this instance sees always fetches.
     */
    private long pre_time = 0;
    /**
     * 1000 * 60 * 2 is 120000 ms, two minutes.
     */
    private static final long INTERVAL = 1000 * 60 * 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action is ignored entirely.
        if (action.equals(Intent.ACTION_SCREEN_ON)) {
            long cur_time = System.currentTimeMillis();
            // pre_time moves only when a fetch fires, so the window is measured from the last
            // fetch rather than the last screen-on. For example, with a fetch at T, a screen-on at
            // T+90s is skipped and one at T+130s fetches and resets pre_time to T+130s.
            if ((cur_time - pre_time) > INTERVAL) {
                pre_time = cur_time;
                findEffectiveRecord(context);
            }
            // The fetch above has already been decided before this point, so the foreground checks
            // below only govern the redirect.
            String topActivity = getTopActivity(context);
            Logger.i("SCREEN_ON TOPACTIVITY " + topActivity);
            // A null result means no running task was reported, so no redirect is attempted.
            if (null == topActivity) {
                return;
            }
            if (topActivity.equals("com.fenrorex.moui.activity.impl.LauncherActivity")) {
                return;
            }
            // This is a substring match, so any class whose name contains one of these package
            // prefixes stays in front untouched.
            if (topActivity.contains("com.fenrorex.globalsurf") ||
                    topActivity.contains("com.fenrorex.information") ||
                    topActivity.contains("com.fenrorex.settings")) {
                return;
            }
            // Only product types 2 and 3 are redirected; every other type ends here after the
            // possible fetch.
            int type = ProductArouterServer.getProductType();
            if (type == 2 || type == 3) {
                //处理全球享首页
                boolean surfAvailable = GlobalsurfAvailableService.INSTANCE.checkSurfCombo();
                boolean functionAvailable = GlobalsurfAvailableService.INSTANCE.checkFunctionCombo();
                // The surf check takes priority. If the surf combo is unavailable, the main page
                // opens whatever the function state is. The function combo page opens only when
                // surf is available and function is not, and nothing opens when both are
                // available. Each target receives isBackable set to false.
                if (!surfAvailable) {
                    ARouter.getInstance().build("/globalsurf/main")
                            .withBoolean("isBackable", false)
                            .navigation();
                } else if (!functionAvailable) {
                    ARouter.getInstance().build("/globalsurf/functionCombo")
                            .withBoolean("isBackable", false)
                            .navigation();
                }
            }
        }
    }

    /**
     * Asks ActivityManager for at most one running task and returns the class name of its top
     * activity, or null when the list is null or empty; the method is static and reads no receiver
     * state.
     */
    private static String getTopActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
            return (runningTaskInfos.get(0).topActivity).getClassName();
        } else {
            return null;
        }
    }

    //获取有效记录
    private void findEffectiveRecord(final Context context) {
        // The request is keyed by the device serial and the locale language from
        // LocaleLanguageUtil, as in the network receiver.
        String sn = Build.SERIAL;
        String lan = LocaleLanguageUtil.getLocaleLanguage(context);
        // Both scheduling steps use the IO scheduler, so the inserts run off the main thread, and
        // errors land in the empty onError without storing anything.
        HttpApi.findEffectiveRecord(sn, lan).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                // Rows are written only for a non-null response with code 8000 and a non-null
                // body.
                if (null != baseBean && baseBean.getCode() == 8000) {
                    if (null != baseBean.getBody()) {
                        String bodyString = baseBean.getBodyContent();
                        EffectiveRecordResp effectiveRecordResp = JSON.parseObject(bodyString, EffectiveRecordResp.class);
                        List<EffectiveRecordResp.BizPlanOrdersBean> bizPlanOrdersBeanList = effectiveRecordResp.getBizPlanOrders();
                        List<EffectiveRecordResp.DataPlanOrdersBean> dataPlanOrdersBeans = effectiveRecordResp.getDataPlanOrders();
                        // Each biz plan order is copied into one FunctionComboEntity (start, end,
                        // serial, order number) and inserted through the function helper with the
                        // application context.
                        for (EffectiveRecordResp.BizPlanOrdersBean b : bizPlanOrdersBeanList) {
                            FunctionComboEntity comboEntity = new FunctionComboEntity();
                            comboEntity.setStartTime(b.getStartTime());
                            comboEntity.setEndTime(b.getEndTime());
                            comboEntity.setSn(b.getSn());
                            comboEntity.setOrderId(b.getOrderNo());
                            FunctionComboDbHelper.INSTANCE(context.getApplicationContext()).insert(comboEntity);
                        }
                        // Each data plan order becomes a FlowComboEntity; the flow helper also
                        // receives the raw bean alongside the built entity.
                        for (EffectiveRecordResp.DataPlanOrdersBean dataPlanOrdersBean : dataPlanOrdersBeans) {
                            FlowComboEntity flowComboEntity = new FlowComboEntity();
                            flowComboEntity.setStartTime(dataPlanOrdersBean.getStartTime());
                            flowComboEntity.setEndTime(dataPlanOrdersBean.getEndTime());
                            flowComboEntity.setSn(dataPlanOrdersBean.getSn());
                            flowComboEntity.setOrderId(dataPlanOrdersBean.getOrderNo());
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
        final String deviceId = Build.SERIAL;
        // The rent status is requested by serial alone and handled on the main thread.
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
                                // When renting, the device id and channel lease id are saved
                                // through ActivateSuccessInfo; otherwise the channel id is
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
     * The double status is truncated to int, so 14.2 becomes 14 and gives true. Only 13 and 14
     * return true; all other values, including the listed 15, 16, 17 and 27, return false.
     */
    private boolean isRenting(double deviceState) {
        Logger.d("-deviceState: --->" + deviceState);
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
