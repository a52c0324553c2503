/*
 * Keeps process-wide static state for the common module. The first initApplication call does the
 * one-time setup: it passes the application to CommonApplicationServer, sets the image loading
 * placeholder, records a Handler and the calling thread's id, creates the TripPlayManager, and
 * then configures the messaging library and BaseUtil. The other fields are shared slots that
 * callers write and read directly or through plain accessors, and only getPlaceBean fills in a
 * value of its own.
 */
package com.fenrorex.moui.common.applicationServer;

import android.app.Application;
import android.os.Handler;

import com.fenrorex.asmack.config.AsmackConfig;
import com.fenrorex.model.common.framework.CommonApplicationServer;
import com.fenrorex.model.common.image.strategyManager.ImagerStrategyManager;
import com.fenrorex.moui.common.R;
import com.fenrorex.moui.common.constant.Constants;
import com.fenrorex.moui.common.entity.dataBean.AudioBean;
import com.fenrorex.moui.common.entity.dataBean.ConvenientData;
import com.fenrorex.moui.common.entity.dataBean.PlaceBean;
import com.fenrorex.moui.common.entity.dataBean.SpotBean;
import com.fenrorex.moui.common.managerServer.TripPlayManager;
import com.fenrorex.moui.common.utils.BaseUtil;
import com.fenrorex.moui.common.utils.EmptyUtils;

import java.util.List;

public class CommonApplication {

    private static boolean init = false;
    private static Application mApplication;
    private static Handler mHandler;
    private static int mMainThreadId;


    public static TripPlayManager tripPlayManager;

    public static boolean isShow = false;
    public static String guide_id;

    public static boolean isPalyStateDown;

    public static SpotBean spotBean;

    public static String mPlayUrl;

    //guide_name
    public static String guide_name;
    //type
    public static int productType;


    /**
     * Later calls skip the setup, ignore their argument and return the application stored by the
     * first call; until a first call, getmApplication and getmHandler return null.
     */
    public static Application initApplication(Application application) {

        if (!init) {
            CommonApplicationServer.initApplication(application);
            ImagerStrategyManager.newInstance().setImageHolder(R.drawable.loading);

            mApplication = application;
            // A Handler made with no arguments binds to the calling thread's Looper, so this has
            // to run on a thread that has one, normally the main thread.
            mHandler = new Handler();
            mMainThreadId = android.os.Process.myTid();

            init = true;
            //语音播放管理类
            tripPlayManager = new TripPlayManager();
            // Comes after mApplication is assigned because initLibrary hands that field to the
            // library config and to BaseUtil.
            initLibrary();
            init = true;
        }
        return mApplication;
    }


    private static void initLibrary() {

        AsmackConfig.build()
                .serverHost(Constants.SERVER_HOST)
                .serverPort(Constants.SERVER_PORT)
                .serverName("moui")
                .loginResource(Constants.LOGIN_RESOURCE)
                .init(mApplication);
        BaseUtil.setApplicationContext(mApplication);

    }


    private static List<SpotBean> nearPersonBeanList;



    /**
     * 附近的人缓存附近的人的数据
     */
    public static List<SpotBean> getNearPersonBeanList() {
        return nearPersonBeanList;
    }

    public static void setNearPersonBeanList(List<SpotBean> nearPersonBeanList) {
        CommonApplication.nearPersonBeanList = nearPersonBeanList;
    }

    private static List<ConvenientData> bannerDatas;

    public static List<ConvenientData> getBannerDatas() {
        return bannerDatas;
    }

    public static void setBannerDatas(List<ConvenientData> bannerDatas) {
        CommonApplication.bannerDatas = bannerDatas;
    }
    private static PlaceBean placeBean;

    /**
     * 地址信息，未设置时返回默认地址
     */
    public static PlaceBean getPlaceBean() {
        // On an empty value a fixed default place is built and cached, so later calls return that
        // same object until setPlaceBean replaces it. Class loading calls this to fill
        // mLocationBean, so that field starts out as the same default object.
        if (EmptyUtils.isEmpty(placeBean)) {
            placeBean = new PlaceBean(22.543472, 113.950662, "广东省",
                    "深圳市", "广东省深圳市示例路1号", 161);
        }
        return placeBean;
    }

    public static void setPlaceBean(PlaceBean placeBean) {
        CommonApplication.placeBean = placeBean;
    }

    /**
     * The device's last known location, sent with SOS calls; the default place until a location
     * arrives.
     */
    public static PlaceBean mLocationBean = getPlaceBean();

    public static Application getmApplication() {
        return mApplication;
    }

    public static Handler getmHandler() {
        return mHandler;
    }

    public static int getmMainThreadId() {
        return mMainThreadId;
    }

    public static void setGuide_name(String guide_name) {
        CommonApplication.guide_name = guide_name;
    }

    public static AudioBean audioBean;

    public static void setAudioBean(AudioBean audioBean) {
        CommonApplication.audioBean = audioBean;
    }

    public static int simState;
    public static boolean isGpsFlag;



}
