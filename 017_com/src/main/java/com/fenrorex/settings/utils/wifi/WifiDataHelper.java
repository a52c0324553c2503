/*
 * Stores a list of PasspointEntity as one Gson JSON string through PreferencesUtils and reads it
 * back as a fresh list. It also holds one static collection of scan results that every user of the
 * class shares.
 */
package com.fenrorex.settings.utils.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.text.TextUtils;

import com.fenrorex.settings.entity.PasspointEntity;
import com.fenrorex.settings.utils.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;

public class WifiDataHelper {

    /*
      wifi passpoint点数据
     */
    public static void setPasspointData(Context mContext, ArrayList<PasspointEntity> list_con) {
        PreferencesUtils.getInstances(mContext).setPasspointWifiAp(new Gson().toJson(list_con));
    }


    /**
     * Returns a new list on every call. It is empty when nothing is stored, when the stored text
     * is empty, or when parsing gives null or no entries. Gson exceptions for malformed JSON are
     * not caught here.
     */
    public static ArrayList<PasspointEntity> getPasspoinitData(Context mContext) {
        ArrayList<PasspointEntity> resultList = new ArrayList<>();
        String passpointJson = PreferencesUtils.getInstances(mContext).getPasspointWifiAp();

        if (TextUtils.isEmpty(passpointJson)) {
            return resultList;
        }
        // The TypeToken keeps the PasspointEntity element type. Without it, Gson would build
        // generic maps instead of entities.
        ArrayList<PasspointEntity> list_recode = new Gson().fromJson(passpointJson, new TypeToken<ArrayList<PasspointEntity>>() {
        }.getType());
        if (list_recode == null || list_recode.size() == 0) {
            return resultList;
        }

        resultList.addAll(list_recode);
        return resultList;
    }



    /**
     * A single static instance shared by all callers for the life of the process.
     */
    public static Collection<ScanResult> wifiScanResultList = new ArrayList<>();

}
