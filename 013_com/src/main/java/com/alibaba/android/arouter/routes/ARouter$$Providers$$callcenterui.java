/*
 * Maps the interface name com.fenrorex.bridge.protocol.IAccount to the same CallCenterAcountUtil
 * provider, path and group that the callcenter group class registers. This lets the provider be
 * looked up by interface name as well as by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.fenrorex.callcenterui.util.CallCenterAcountUtil;

import java.util.Map;

public class ARouter$$Providers$$callcenterui implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        providers.put("com.fenrorex.bridge.protocol.IAccount", RouteMeta.build(RouteType.PROVIDER, CallCenterAcountUtil.class, "/callcenter/account", "callcenter", null, -1, Integer.MIN_VALUE));
    }
}
