/*
 * Maps nine lookup classes to Darts entries whose providers each return one shared implementation
 * object; the constructor fills the map and getDartsMap hands it out. Filling the map builds no
 * implementation, because each provider calls a static getter that reads a final field of a
 * private holder class. The object is therefore created on that getter's first call and reused on
 * every later call.
 */
package com.yy.android.sniper.apt.darts;

import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class pluginunionlive$$$DartsFactory$$$proxy implements DartsFactory {

  private List<Darts> mDartsList;

  /**
   * Keyed by the class that callers look up, with a value that wraps the provider for that key.
   * The field stays null until init runs from the constructor.
   */
  private Map<Class, Darts> mDartsMap;

  public pluginunionlive$$$DartsFactory$$$proxy() {
    init();
  }

  /**
   * Every entry follows the same pattern: an anonymous InnerClass whose getImplInstance defers to
   * a static getter, stored under its key. Adding a service needs a new entry here plus a matching
   * getter and holder class below.
   */
  private void init() {
    mDartsMap = new HashMap<Class, Darts>();
    // Creating dart0 does not create RoleModuleCoreImpl. That object is built only when
    // getImplInstance is first called.
    Darts dart0 = new Darts(true, new Darts.InnerClass() {

        public Object getImplInstance() {
          return pluginunionlive$$$DartsFactory$$$proxy.getRoleModuleCoreImplInstance();
        }

        });
    // The key is RoleModuleCore while the provider returns a RoleModuleCoreImpl, so a lookup under
    // the Impl class itself finds nothing in this map.
    mDartsMap.put(com.yymobile.core.role.RoleModuleCore.class, dart0);
    Darts dart1 = new Darts(true, new Darts.InnerClass() {

        public Object getImplInstance() {
          return pluginunionlive$$$DartsFactory$$$proxy.getDefaultForbidTextInstance();
        }

        });
    // The value here comes from a DefaultForbidText class nested in another class rather than from
    // an Impl type, but it is wired the same way as the other entries.
    mDartsMap.put(com.yy.mobile.ui.chatemotion.ForbidTextCore.class, dart1);
    Darts dart2 = new Darts(true, new Darts.InnerClass() {

        public Object getImplInstance() {
          return pluginunionlive$$$DartsFactory$$$proxy.getLivePluginCoreImplInstance();
        }

        });
    mDartsMap.put(com.yymobile.core.mobilelive.ILivePluginCore.class, dart2);
    Darts dart3 = new Darts(true, new Darts.InnerClass() {

        public Object getImplInstance() {
          return pluginunionlive$$$DartsFactory$$$proxy.getNobleCoreImplInstance();
        }

        });
    mDartsMap.put(com.yy.live.module.noble.core.INobleCore.class, dart3);
    Darts dart4 = new Darts(true, new Darts.InnerClass() {

        public Object getImplInstance() {
          return pluginunionlive$$$DartsFactory$$$proxy.getRnFragmentCoreImplInstance();
        }

        });
    mDartsMap.put(com.yymobile.core.rn.IRnFragmentCore.class, dart4);
    Darts dart5 = new Darts(true, new Darts.InnerClass() {

        public Object getImplInstance() {
          return pluginunionlive$$$DartsFactory$$$proxy.getExtendLayoutCoreImplInstance();
        }

        });
    mDartsMap.put(com.yy.live.module.extend.IExtendLayoutCore.class, dart5);
    Darts dart6 = new Darts(true, new Darts.InnerClass() {

        public Object getImplInstance() {
          return pluginunionlive$$$DartsFactory$$$proxy.getPkCoreImplInstance();
        }

        });
    mDartsMap.put(com.yy.mobile.liveapi.pk.IPkCore.class, dart6);
    Darts dart7 = new Darts(true, new Darts.InnerClass() {

        public Object getImplInstance() {
          return pluginunionlive$$$DartsFactory$$$proxy.getINewPkActivitiesCoreImplInstance();
        }

        });
    mDartsMap.put(com.yy.mobile.core.INewPkActivitiesCore.class, dart7);
    Darts dart8 = new Darts(true, new Darts.InnerClass() {

        public Object getImplInstance() {
          return pluginunionlive$$$DartsFactory$$$proxy.getMobileLiveReplayDanmuCoreImplInstance();
        }

        });
    // This is the last of the nine entries, all under distinct keys; a later put with an existing
    // key would replace that key's earlier Darts.
    mDartsMap.put(com.yymobile.core.mobilelive.IMobileLiveReplayDanmuCore.class, dart8);
  }

  /**
   * Builds and returns a new empty map on each call. It does not read mDartsMap, so callers see
   * none of the entries registered in init.
   */
  public static Map<Class, Darts> getStaticDartsMap() {
    Map<Class, Darts> mDartsMap = new HashMap<Class, Darts>();
    return mDartsMap;
  }

  /**
   * Returns the instance's own map rather than a copy, so changes a caller makes to it are seen by
   * every later caller of this factory.
   */
  public Map<Class, Darts> getDartsMap() {
    return mDartsMap;
  }

  /**
   * The returned name matches this factory's simple class name.
   */
  public String getDartsFactoryName() {
    return "pluginunionlive$$$DartsFactory$$$proxy";
  }

  /**
   * Reading the holder's field makes the JVM initialize the holder class on the first call, which
   * builds the object once; later calls return that same object. Every getter below works this
   * way.
   */
  public static com.yy.mobile.role.RoleModuleCoreImpl getRoleModuleCoreImplInstance() {
    return RoleModuleCoreImplDartsInnerInstance.instance;
  }

  public static com.yy.mobile.ui.ylink.ViewingRoomForbidTextBroadcastProxy.DefaultForbidText getDefaultForbidTextInstance() {
    return DefaultForbidTextDartsInnerInstance.instance;
  }

  public static com.yy.live.core.LivePluginCoreImpl getLivePluginCoreImplInstance() {
    return LivePluginCoreImplDartsInnerInstance.instance;
  }

  public static com.yy.live.module.noble.core.NobleCoreImpl getNobleCoreImplInstance() {
    return NobleCoreImplDartsInnerInstance.instance;
  }

  public static com.yy.live.module.reactnativeAction.RnFragmentCoreImpl getRnFragmentCoreImplInstance() {
    return RnFragmentCoreImplDartsInnerInstance.instance;
  }

  public static com.yy.live.module.extend.ExtendLayoutCoreImpl getExtendLayoutCoreImplInstance() {
    return ExtendLayoutCoreImplDartsInnerInstance.instance;
  }

  public static com.yy.live.module.pk.PkCoreImpl getPkCoreImplInstance() {
    return PkCoreImplDartsInnerInstance.instance;
  }

  public static com.yy.mobile.core.INewPkActivitiesCoreImpl getINewPkActivitiesCoreImplInstance() {
    return INewPkActivitiesCoreImplDartsInnerInstance.instance;
  }

  public static com.yy.mobile.ui.mobilelive.danmumvp.MobileLiveReplayDanmuCoreImpl getMobileLiveReplayDanmuCoreImplInstance() {
    return MobileLiveReplayDanmuCoreImplDartsInnerInstance.instance ;
  }

  /**
   * Loaded only when getRoleModuleCoreImplInstance first reads instance. Class initialization runs
   * at most once, so concurrent first calls still yield a single RoleModuleCoreImpl per class
   * loader.
   */
  private static class RoleModuleCoreImplDartsInnerInstance {
    private static final com.yy.mobile.role.RoleModuleCoreImpl instance = new com.yy.mobile.role.RoleModuleCoreImpl();
  }

  private static class DefaultForbidTextDartsInnerInstance {
    private static final com.yy.mobile.ui.ylink.ViewingRoomForbidTextBroadcastProxy.DefaultForbidText instance = new com.yy.mobile.ui.ylink.ViewingRoomForbidTextBroadcastProxy.DefaultForbidText();
  }

  private static class LivePluginCoreImplDartsInnerInstance {
    private static final com.yy.live.core.LivePluginCoreImpl instance = new com.yy.live.core.LivePluginCoreImpl();
  }

  private static class NobleCoreImplDartsInnerInstance {
    private static final com.yy.live.module.noble.core.NobleCoreImpl instance = new com.yy.live.module.noble.core.NobleCoreImpl();
  }

  private static class RnFragmentCoreImplDartsInnerInstance {
    private static final com.yy.live.module.reactnativeAction.RnFragmentCoreImpl instance = new com.yy.live.module.reactnativeAction.RnFragmentCoreImpl();
  }

  private static class ExtendLayoutCoreImplDartsInnerInstance {
    private static final com.yy.live.module.extend.ExtendLayoutCoreImpl instance = new com.yy.live.module.extend.ExtendLayoutCoreImpl();
  }

  private static class PkCoreImplDartsInnerInstance {
    private static final com.yy.live.module.pk.PkCoreImpl instance = new com.yy.live.module.pk.PkCoreImpl();
  }

  private static class INewPkActivitiesCoreImplDartsInnerInstance {
    private static final com.yy.mobile.core.INewPkActivitiesCoreImpl instance = new com.yy.mobile.core.INewPkActivitiesCoreImpl();
  }

  private static class MobileLiveReplayDanmuCoreImplDartsInnerInstance {
    private static final com.yy.mobile.ui.mobilelive.danmumvp.MobileLiveReplayDanmuCoreImpl instance = new com.yy.mobile.ui.mobilelive.danmumvp.MobileLiveReplayDanmuCoreImpl();
  }
}
