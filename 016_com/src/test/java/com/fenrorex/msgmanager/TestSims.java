package com.fenrorex.msgmanager;

import android.content.Context;

import com.fenrorex.bridge.sim.ISIMManager;
import com.fenrorex.bridge.sim.SIMInfo;

import java.util.Collections;
import java.util.List;

/** The phone's SIMs for the tests: one cloud SIM, the default data card. */
public class TestSims implements ISIMManager {

    @Override
    public SIMInfo getCloudSIM(Context context) {
        SIMInfo sim = new SIMInfo();
        sim.setCloudSIM(true);
        sim.setDefaultData(true);
        return sim;
    }

    @Override
    public List<SIMInfo> getSIMList(Context context) {
        return Collections.singletonList(getCloudSIM(context));
    }

    @Override
    public int setDefaultDataSIM(Context context, int subId) {
        return 0;
    }

    @Override
    public void init(Context context) {
    }
}
