/*
 * Contract linking the bluetooth screen's model and view: IBleModle takes a scan listener, and
 * IBleView exposes the context, the found-device and bound-device lists, and the toggles the
 * presenter drives.
 */
package com.fenrorex.bluetooth.activity;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.fenrorex.universal.mvp.IModel;
import com.fenrorex.universal.mvp.IView;

/**
 * @desc Ble基础切入契约类
 */
public interface BleContract {


    interface OnScanListener {
    }


    interface IBleModle extends IModel {

        void getScanBleDevice(BleContract.OnScanListener onScanListener);

    }

    interface IBleView extends IView {

        Activity getActivity();

        Context getContext();

        RecyclerView getRecyclerView();

        RecyclerView getBindRecycleView();

        void showBindDevice();

        void hideBindDevie();

        /**
         * The presenter calls this with true once the adapter reports it has switched on.
         */
        void setDetectionToggle(boolean isDetection);
    }
}
