/*
 * Builds a snapshot of this device's identity (Bluetooth address, IMEI, serial, wireless MAC, UUID
 * and a device name chosen from the device type) and sends it through the shared ReportHepler. A
 * lazily created singleton holds the first caller's context and registers a report callback once,
 * in its constructor. The class also has helpers that compare two ReportInfo values field by
 * field, either through a fixed set of getters or by reflection over declared fields.
 */
package com.fenrorex.settings.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.fenrorex.logger.Logger;
import com.fenrorex.moui.common.utils.Device;
import com.fenrorex.settings.Constants;
import com.fenrorex.settings.R;
import com.fenrorex.universal.entity.push.ReportInfo;
import com.fenrorex.universal.entity.push.ReportReply;
import com.fenrorex.universal.push.report.IReportCallback;
import com.fenrorex.universal.push.report.ReportHepler;

import java.lang.reflect.Field;

public class ReportManager {
    /**
     * Created on the first getInstance call; later calls return it and ignore their context
     * argument.
     */
    private static ReportManager manager;
    private Context context;
    private ReportHepler reportHepler;

    public static ReportManager getInstance(Context context) {
        if (manager == null) {
            manager = new ReportManager(context);
        }
        return manager;
    }


    private ReportManager(Context context) {
        this.context = context;
        reportHepler = ReportHepler.INSTANCE;
        // The constructor runs only once for the singleton, so the callback is registered once per
        // process; its onReport body is empty, so reply codes and payloads are dropped.
        initCallback();
    }

    private void initCallback() {
        reportHepler.setCallback(new IReportCallback() {
            @Override
            public void onReport(int code, ReportReply reply) {

            }
        });

    }

    public void checkReportInfo() {
        // Reads the stored info, then builds the current info and reports it through
        // ReportHepler.INSTANCE on every call.
        PreferencesUtils.getInstances(context).getReportInfo();
        ReportInfo newinfo = getNewestReportInfo();
        Logger.i("upgrade reportinfo");
        ReportHepler.INSTANCE.reportDeviceInfo(newinfo);
    }

    private boolean isChange(ReportInfo oldinfo, ReportInfo newinfo) {
        // Returns true if either info is null. For each of Bluetooth, device name, IMEI, IMEI2,
        // serial number and wireless MAC it also returns true unless both values are non-empty and
        // equal, so two infos whose IMEI2 is empty on both sides count as changed. UUID, product
        // model, wired MAC and unique identification are not compared.
        if (oldinfo == null || newinfo == null) return true;
        if (!TextUtils.isEmpty(oldinfo.getBluetooth()) && !TextUtils.isEmpty(newinfo.getBluetooth()) && oldinfo.getBluetooth().equals(newinfo.getBluetooth())) {
        } else {
            return true;
        }

        if (!TextUtils.isEmpty(oldinfo.getDeviceName()) && !TextUtils.isEmpty(newinfo.getDeviceName()) && oldinfo.getDeviceName().equals(newinfo.getDeviceName())) {
        } else {
            return true;
        }

        if (!TextUtils.isEmpty(oldinfo.getIMEI()) && !TextUtils.isEmpty(newinfo.getIMEI()) && oldinfo.getIMEI().equals(newinfo.getIMEI())) {
        } else {
            return true;
        }

        if (!TextUtils.isEmpty(oldinfo.getIMEI2()) && !TextUtils.isEmpty(newinfo.getIMEI2()) && oldinfo.getIMEI2().equals(newinfo.getIMEI2())) {
        } else {
            return true;
        }

        if (!TextUtils.isEmpty(oldinfo.getSerialNumber()) && !TextUtils.isEmpty(newinfo.getSerialNumber()) && oldinfo.getSerialNumber().equals(newinfo.getSerialNumber())) {
        } else {
            return true;
        }


        if (!TextUtils.isEmpty(oldinfo.getWirelessMac()) && !TextUtils.isEmpty(newinfo.getWirelessMac()) && oldinfo.getWirelessMac().equals(newinfo.getWirelessMac())) {
        } else {
            return true;
        }


        return false;
    }


    public <T> boolean compare(T obj1, T obj2) {
        // Walks the fields declared directly on each runtime class, not inherited ones, and pairs
        // them by name; the inner break stops after the first match. Returns false on the first
        // pair whose values differ under compareTwo, and true when every matched pair is equal or
        // no names match. A field that cannot be read has its stack trace printed and counts as
        // equal. A null argument throws NullPointerException at getClass.
        Class<?> clazz1 = obj1.getClass();
        Class<?> clazz2 = obj2.getClass();
        Field[] field1 = clazz1.getDeclaredFields();
        Field[] field2 = clazz2.getDeclaredFields();
        for (int i = 0; i < field1.length; i++) {
            for (int j = 0; j < field2.length; j++) {
                if (field1[i].getName().equals(field2[j].getName())) {
                    if (field1[i].getName().equals(field2[j].getName())) {
                        field1[i].setAccessible(true);
                        field2[j].setAccessible(true);
                        try {
                            if (!compareTwo(field1[i].get(obj1), field2[j].get(obj2))) {
                                return false;
                            }

                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        }
        return true;
    }

    public static boolean compareTwo(Object obj1, Object obj2) {
        // Two nulls are equal, and a null first value against a non-null second is unequal.
        // Otherwise the result is obj1.equals(obj2), so a non-null first value against null
        // depends on that equals method.
        if (obj1 == null && obj2 == null) {
            return true;
        }
        if (obj1 == null && obj2 != null) {
            return false;
        }
        if (obj1.equals(obj2)) {
            return true;
        } else {
            return false;
        }
    }


    public ReportInfo getNewestReportInfo() {
        ReportInfo reportInfo = new ReportInfo();
        // Unique identification is fixed at 1 for every snapshot, and IMEI2 and wired MAC are not
        // filled in here.
        reportInfo.setProductModel(Constants.productModel);
        reportInfo.setBluetooth(BlueToothController.getInstance(context).getAddress());
        reportInfo.setIMEI(DeviceUtils.getIMEI(context));
        reportInfo.setSerialNumber(Build.SERIAL);
        reportInfo.setUniqueIdentification(1);
        reportInfo.setWirelessMac(MyUtils.getMacAddress());
        reportInfo.setUuid(getUUID(context));
        reportInfo.setProductModel(Constants.productModel);
        // device type: 1 travel, 0 pro, 2 police
        if (Device.build().getDeviceType() == 1) {
            // A device type other than 0, 1 or 2 leaves the device name as the new ReportInfo set
            // it.
            reportInfo.setDeviceName(context.getString(R.string.device_name_value_travel));
        } else if (Device.build().getDeviceType() == 0) {
            reportInfo.setDeviceName(context.getString(R.string.device_name_value_pro));
        } else if (Device.build().getDeviceType() == 2) {
            reportInfo.setDeviceName(context.getString(R.string.device_name_value_travel_police));
        }
        return reportInfo;
    }

    private String getUUID(Context context) {
        // Calls UUIDUtils.initUUID on each snapshot rather than reading the UUID stored in
        // PreferencesUtils.
        return UUIDUtils.initUUID(context);
    }
}
