/*
 * Holds one process-wide A2DP profile proxy in static fields and drives connect, disconnect and
 * priority calls on it by reflection. init must run first to cache the default adapter and a
 * context. initA2DPInstance then asks the adapter for the proxy, and the shared listener stores it
 * and reports to the single registered callback. The connect, disconnect and priority methods act
 * on that stored proxy, and any reflection error is printed and swallowed.
 */
package com.fenrorex.settings.activity.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.lang.reflect.Method;

/**
 * A2DP操作类
 */
public class A2DPUtil {

    /**
     * Fetched once by the first init call. Later calls keep it.
     */
    private static volatile BluetoothAdapter mBtAdapter;
    private static BluetoothA2dp mA2dp;
    /**
     * Only one callback is held. Each initA2DPInstance call replaces the previous one, so only the
     * latest caller hears of connects and disconnects.
     */
    private static OnGetA2DPInstanceCallBack mOnGetA2DPInstanceCallBack;
    /**
     * The application context when one exists, so this static field holds the app-wide context
     * rather than the caller's.
     */
    private static Context mContext;

    private A2DPUtil() {}

    /**
     * 在app启动后必须被调用,否则统统无效.在获取a2dp实例之前必须先初始化.
     */
    public static synchronized void init(Context context) {
        if (context == null)
            throw new RuntimeException("A2DPUtil call init() method must context not null");
        if (mBtAdapter == null) {
            synchronized (A2DPUtil.class) {
                if (mBtAdapter == null) {
                    mBtAdapter = BluetoothAdapter.getDefaultAdapter();
                }
            }
        }
        // This runs on every init call, so a repeated init keeps the first adapter but replaces
        // the stored context.
        Context appContext = context.getApplicationContext();
        mContext = appContext != null ? appContext : context;
    }

    /**
     * 必须先调用{@link #init(android.content.Context)},再调用此方法.
     * 可以放到activity调用方法中,也可以放到app启动页中.
     */
    public static void initA2DPInstance(OnGetA2DPInstanceCallBack callBack) {
        if (callBack == null)
            throw new RuntimeException("the method initA2DPInstance() must take a param of OnGetA2DPInstanceCallBack");
        // The proxy is requested only while none is held; a callback passed after connection is
        // stored and told of the held proxy at once. init must run first, or the adapter is null here.
        if (mA2dp == null) {
            mOnGetA2DPInstanceCallBack = callBack;
            mBtAdapter.getProfileProxy(mContext, mListener, BluetoothProfile.A2DP);
        } else {
            mOnGetA2DPInstanceCallBack = callBack;
            callBack.onGetA2DPInstanceSuccess(BluetoothProfile.A2DP, mA2dp);
        }
    }

    /**
     * A single listener serves every proxy request, and it ignores events for any profile other
     * than A2DP.
     */
    private static BluetoothProfile.ServiceListener mListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceDisconnected(int profile) {
            if (profile == BluetoothProfile.A2DP) {
                // Clearing the proxy makes the next initA2DPInstance call request a new one
                // instead of reporting a stale proxy.
                mA2dp = null;
                if (mOnGetA2DPInstanceCallBack != null)
                    mOnGetA2DPInstanceCallBack.onGetA2DPInstanceFailed(profile);
            }
        }

        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            if (profile == BluetoothProfile.A2DP) {
                mA2dp = (BluetoothA2dp) proxy;
                if (mOnGetA2DPInstanceCallBack != null)
                    mOnGetA2DPInstanceCallBack.onGetA2DPInstanceSuccess(profile, proxy);
            }
        }
    };

    public static void connectA2dp(BluetoothDevice device) {
        //BluetoothA2dp类中的connect方法不对外公开，所以使用反射进行调用
        try {
            // Priority 100 is written before connecting, and disconnect writes 0. If no proxy is
            // held yet, setPriority returns without doing anything.
            setPriority(device, 100);
            Method connectMethod = BluetoothA2dp.class.getMethod("connect", BluetoothDevice.class);
            connectMethod.setAccessible(true);
            connectMethod.invoke(mA2dp, device);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setPriority(BluetoothDevice device, int priority) {
        if (mA2dp == null) {
            return;
        }
        try {
            Method setPriorityMethod = BluetoothA2dp.class.getMethod("setPriority", BluetoothDevice.class, int.class);
            setPriorityMethod.setAccessible(true);
            setPriorityMethod.invoke(mA2dp, device, priority);//输入为：public int setPriority(BluetoothDevice device, int priority)
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getPriority(BluetoothDevice device) {
        // Stays 0 when no proxy is held or the reflective call fails. For example, getPriority
        // before the proxy connects returns 0.
        int priority = 0;
        if (mA2dp == null) {
            return priority;
        }
        try {
            Method getPriorty = BluetoothA2dp.class.getMethod("getPriority", BluetoothDevice.class);
            getPriorty.setAccessible(true);
            // The Object result is unboxed to int. A null result throws here, which the catch
            // below absorbs, leaving 0.
            priority = (int) getPriorty.invoke(mA2dp, device);//输入为：public int getPriority(BluetoothDevice device)
        } catch (Exception e) {
            e.printStackTrace();
        }
        return priority;
    }

    public static void disConnectA2dp(BluetoothDevice device) {
        try {
            // Priority is reset to 0 before the disconnect call.
            setPriority(device, 0);
            Method disconnectMethod = BluetoothA2dp.class.getMethod("disconnect", BluetoothDevice.class);
            disconnectMethod.setAccessible(true);
            disconnectMethod.invoke(mA2dp, device);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Success receives the A2DP constant and the proxy, either on connection or at once if a proxy
     * is already held. Failed fires when the A2DP service disconnects.
     */
    public interface OnGetA2DPInstanceCallBack {
        void onGetA2DPInstanceSuccess(int profile, BluetoothProfile proxy);

        void onGetA2DPInstanceFailed(int profile);
    }

    /**
     * Null until init has run.
     */
    public static BluetoothAdapter getmBtAdapter() {
        return mBtAdapter;
    }

    /**
     * Null before the service connects and again after it disconnects.
     */
    public static BluetoothA2dp getmA2dp() {
        return mA2dp;
    }


}
