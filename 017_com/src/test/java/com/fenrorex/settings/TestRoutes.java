package com.fenrorex.settings;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenrorex.bridge.flow.IFlowService;
import com.fenrorex.bridge.protocol.ISOSMessageApi;
import com.fenrorex.bridge.sim.ISIMManager;
import com.fenrorex.bridge.sim.SIMInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Test providers and targets that other parts serve in the program: SIM manager, data-plan
 * monitor, SOS store, dialogue and intercom screens.
 */
public final class TestRoutes {

    public static final List<SIMInfo> sims = new ArrayList<>();
    public static final List<Integer> defaultDataCalls = new ArrayList<>();
    public static final List<String> savedSos = new ArrayList<>();
    public static boolean allowHotspot = true;

    public static SIMInfo sim(int subId, boolean cloud, boolean defaultData) {
        SIMInfo info = new SIMInfo();
        info.setSubId(subId);
        info.setCloudSIM(cloud);
        info.setDefaultData(defaultData);
        return info;
    }

    public static void reset() {
        sims.clear();
        defaultDataCalls.clear();
        savedSos.clear();
        allowHotspot = true;
    }

    public static class Sim implements ISIMManager {
        public void init(Context context) { }
        public SIMInfo getCloudSIM(Context context) { return null; }
        public List<SIMInfo> getSIMList(Context context) { return new ArrayList<>(sims); }
        public int setDefaultDataSIM(Context context, int subId) {
            defaultDataCalls.add(subId);
            for (SIMInfo s : sims) s.setDefaultData(s.getSubId() == subId);
            return 0;
        }
    }

    public static class Flow implements IFlowService {
        public void init(Context context) { }
        public boolean isAllowHotspot() { return allowHotspot; }
        public void startService(Context context, com.fenrorex.bridge.entity.FlowComboParam params) { }
    }

    public static class Sos implements ISOSMessageApi {
        public void init(Context context) { }
        public boolean saveSOSMessage(String message) { return savedSos.add(message); }
        public boolean deleteSOSMessage(int messageId) { return false; }
    }

    public static class Dialogue extends Activity { }

    public static class Intercom extends Activity { }

    public static class Group implements IRouteGroup {
        static final String[] KEYS = {"/sim/ucloudlink/manager", "/flow/fenrorex/monitor", "/message/sos_message_option", "/dialogue/main", "/intercom/main"};

        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            Class<?>[] targets = {Sim.class, Flow.class, Sos.class, Dialogue.class, Intercom.class};
            for (int i = 0; i < KEYS.length; i++) {
                String group = KEYS[i].split("/")[1];
                atlas.put(KEYS[i], RouteMeta.build(i < 3 ? RouteType.PROVIDER : RouteType.ACTIVITY, targets[i], KEYS[i], group, null, -1, Integer.MIN_VALUE));
            }
        }

        @Override
        public List<String> getKeys() {
            return Arrays.asList(KEYS);
        }
    }
}
