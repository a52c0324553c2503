/*
 * Indexes the setting group's four providers by the fully qualified name of an interface, so a
 * caller can look up a provider by type instead of by path. Each meta carries the same class, path
 * and group as in the setting group, so a path renamed there must be renamed here too.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.fenrorex.settings.arouter.ResetWifiApArouter;
import com.fenrorex.settings.arouter.SMSArouter;
import com.fenrorex.settings.arouter.SystemLanguageArouter;
import com.fenrorex.settings.arouter.UpdateArouter;

import java.util.Map;

public class ARouter$$Providers$$settings implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // put replaces any earlier entry under the same interface name, so each interface resolves to
    // one provider.
    providers.put("com.fenrorex.bridge.protocol.ILanguageApi", RouteMeta.build(RouteType.PROVIDER, SystemLanguageArouter.class, "/setting/language", "setting", null, -1, -2147483648));
    providers.put("com.fenrorex.bridge.protocol.IResetWifiApApi", RouteMeta.build(RouteType.PROVIDER, ResetWifiApArouter.class, "/setting/resetwifiap", "setting", null, -1, -2147483648));
    providers.put("com.fenrorex.bridge.protocol.ISMSApi", RouteMeta.build(RouteType.PROVIDER, SMSArouter.class, "/setting/smscount", "setting", null, -1, -2147483648));
    providers.put("com.fenrorex.bridge.protocol.IUpdateApi", RouteMeta.build(RouteType.PROVIDER, UpdateArouter.class, "/setting/updateable", "setting", null, -1, -2147483648));
  }
}
