/*
 * Declares the contract between the Bluetooth screen's model and view layers. The model starts a
 * scan that reports to a listener, and the view exposes its activity, two lists, and show and hide
 * switches for bound and found devices.
 */
package com.fenrorex.settings.activity.bluetooth;

import android.support.v7.widget.RecyclerView;

import com.fenrorex.universal.activity.BaseActivity;
import com.fenrorex.universal.mvp.IModel;
import com.fenrorex.universal.mvp.IView;

public interface BleContract {
    interface IBleModle extends IModel{
        void getScanBleDevice(OnScanListener listener);
    }

    interface IBleView extends IView {
        BaseActivity getActivity();
        RecyclerView getRecyclerView();
        RecyclerView getBindRecycleView();
        void showBindDevice();
        void hideBindDevie();
        void showNormalDevice();
        void hideNormalDevie();
        void showOrHideSearchRecycleview(boolean isShow);
        void showOrHideBindRecycleview(boolean isShow);
        void setDetectionToggle(boolean checked);
    }

    interface OnScanListener {
    }
}
