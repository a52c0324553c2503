/*
 * Maps eleven service interfaces to lazily created single implementation objects for a
 * DartsFactory lookup. The constructor runs init, which fills a HashMap keyed by interface class
 * with Darts entries; each entry's InnerClass callback calls a public static getter, and each
 * getter returns the instance held in its own private static holder class. A holder's field is
 * created by JVM class initialization the first time its getter runs, so implementations are built
 * on demand, at most once, and shared by every factory instance and by direct static calls.
 * getDartsMap exposes the map that init built.
 */
package com.yy.android.sniper.apt.darts;

import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class anchor$$$DartsFactory$$$proxy implements DartsFactory {
    /**
     * Filled only by init from the constructor and returned as-is by getDartsMap, so changes a
     * caller makes to the returned map show up in this factory's later lookups.
     */
    private Map<Class, Darts> mDartsMap;
    private List<Darts> mDartsList;


    public anchor$$$DartsFactory$$$proxy() {
        // init must run here because getDartsMap returns the field without building it; skipping
        // the call would leave lookups with a null map.
        init();
    }

    private void init() {
        // A fresh map per factory object, but entries point into static holders, so two factories
        // hand out the same implementation objects. Keys are all distinct here; a repeated key
        // would make the HashMap keep only the last put.
        mDartsMap = new HashMap<>();
        // The anonymous callback defers work: building the map creates no implementation, and the
        // holder class initializes only when getImplInstance first runs.
        mDartsMap.put(com.teldafen.mobile.yyanchor.core.startlivecore.auth.checkliving.IMobileLiveCheckingOnLivingCore.class, new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return anchor$$$DartsFactory$$$proxy.getIMobileLiveCheckingOnLivingCoreImplInstance();
            }
        }));
        mDartsMap.put(com.yy.mobile.pluginstartlive.lianmai.core.ILianmaiCore.class, new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return anchor$$$DartsFactory$$$proxy.getYYAnchorLianmaiCoreImplInstance();
            }
        }));
        mDartsMap.put(com.teldafen.mobile.yyanchor.core.activity.ToMainActivityCore.class, new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return anchor$$$DartsFactory$$$proxy.getYYAnchorMainActivityCoreImplInstance();
            }
        }));
        // Key and returned object need not share a name: StartLiveCheckCore is answered by
        // YYAnchorMultiLoginChecker, so trace an implementation by its key class, not by name.
        mDartsMap.put(com.yy.mobile.pluginstartlive.component.api.StartLiveCheckCore.class, new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return anchor$$$DartsFactory$$$proxy.getYYAnchorMultiLoginCheckerInstance();
            }
        }));
        mDartsMap.put(com.yy.mobile.liveapi.pk.IPkCore.class, new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return anchor$$$DartsFactory$$$proxy.getYYAnchorPkCoreImplInstance();
            }
        }));
        mDartsMap.put(com.yymobile.core.role.RoleModuleCore.class, new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return anchor$$$DartsFactory$$$proxy.getAnchorRoleModuleCoreImplInstance();
            }
        }));
        mDartsMap.put(com.yy.mobile.ui.chatemotion.ForbidTextCore.class, new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return anchor$$$DartsFactory$$$proxy.getAnchorForbidTextCoreImplInstance();
            }
        }));
        mDartsMap.put(com.yy.mobile.liveapi.pk.IPkScenenGiftCore.class, new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return anchor$$$DartsFactory$$$proxy.getYYAnchorPkSceneGiftCoreImplInstance();
            }
        }));
        mDartsMap.put(com.yymobile.core.gift.IArGiftCore.class, new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return anchor$$$DartsFactory$$$proxy.getAnchorArGiftCoreImplInstance();
            }
        }));
        mDartsMap.put(com.teldafen.mobile.yyanchor.core.liveend.LiveEndCore.class, new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return anchor$$$DartsFactory$$$proxy.getLiveEndCoreImplInstance();
            }
        }));
        // Likewise AndroidPermission resolves to YYAnchorAndPermissionProxy; this is the last of
        // the eleven entries.
        mDartsMap.put(com.yy.mobile.permission.AndroidPermission.class, new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return anchor$$$DartsFactory$$$proxy.getYYAnchorAndPermissionProxyInstance();
            }
        }));
    }

    /**
     * Builds and returns a new empty map on each call, unrelated to the instance field it shadows
     * by name, so it never reports the entries added in init.
     */
    public static Map<Class, Darts> getStaticDartsMap() {
        Map<Class, Darts> mDartsMap = new HashMap<>();
        return mDartsMap;
    }

    @Override
    public Map<Class, Darts> getDartsMap() {
        return mDartsMap;
    }

    /**
     * The string is a literal matching the class's simple name, not read from getClass, so
     * renaming the class leaves this value unchanged.
     */
    public String getDartsFactoryName() {
        return "anchor$$$DartsFactory$$$proxy";
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so constructs the impl, on first
     * access to instance, and class initialization runs once even if several threads reach it
     * together.
     */
    private static class IMobileLiveCheckingOnLivingCoreImplDartsInnerInstance {
        private static final com.teldafen.mobile.yyanchor.core.startlivecore.auth.checkliving.IMobileLiveCheckingOnLivingCoreImpl instance = new com.teldafen.mobile.yyanchor.core.startlivecore.auth.checkliving.IMobileLiveCheckingOnLivingCoreImpl();
    }

    /**
     * Static and public, so callers can bypass the map; they still get the same object the map's
     * callback returns.
     */
    public static com.teldafen.mobile.yyanchor.core.startlivecore.auth.checkliving.IMobileLiveCheckingOnLivingCoreImpl getIMobileLiveCheckingOnLivingCoreImplInstance() {
        return IMobileLiveCheckingOnLivingCoreImplDartsInnerInstance.instance;
    }

    private static class YYAnchorLianmaiCoreImplDartsInnerInstance {
        private static final com.teldafen.mobile.yyanchor.core.lianmai.YYAnchorLianmaiCoreImpl instance = new com.teldafen.mobile.yyanchor.core.lianmai.YYAnchorLianmaiCoreImpl();
    }

    public static com.teldafen.mobile.yyanchor.core.lianmai.YYAnchorLianmaiCoreImpl getYYAnchorLianmaiCoreImplInstance() {
        return YYAnchorLianmaiCoreImplDartsInnerInstance.instance;
    }

    private static class YYAnchorMainActivityCoreImplDartsInnerInstance {
        private static final com.teldafen.mobile.yyanchor.core.activity.YYAnchorMainActivityCoreImpl instance = new com.teldafen.mobile.yyanchor.core.activity.YYAnchorMainActivityCoreImpl();
    }

    public static com.teldafen.mobile.yyanchor.core.activity.YYAnchorMainActivityCoreImpl getYYAnchorMainActivityCoreImplInstance() {
        return YYAnchorMainActivityCoreImplDartsInnerInstance.instance;
    }

    /**
     * Same holder pattern; if the YYAnchorMultiLoginChecker constructor throws, class
     * initialization fails and later accesses get NoClassDefFoundError rather than a retry.
     */
    private static class YYAnchorMultiLoginCheckerDartsInnerInstance {
        private static final com.teldafen.mobile.yyanchor.core.loginchecker.YYAnchorMultiLoginChecker instance = new com.teldafen.mobile.yyanchor.core.loginchecker.YYAnchorMultiLoginChecker();
    }

    public static com.teldafen.mobile.yyanchor.core.loginchecker.YYAnchorMultiLoginChecker getYYAnchorMultiLoginCheckerInstance() {
        return YYAnchorMultiLoginCheckerDartsInnerInstance.instance;
    }

    private static class YYAnchorPkCoreImplDartsInnerInstance {
        private static final com.teldafen.mobile.yyanchor.core.pk.YYAnchorPkCoreImpl instance = new com.teldafen.mobile.yyanchor.core.pk.YYAnchorPkCoreImpl();
    }

    public static com.teldafen.mobile.yyanchor.core.pk.YYAnchorPkCoreImpl getYYAnchorPkCoreImplInstance() {
        return YYAnchorPkCoreImplDartsInnerInstance.instance;
    }

    private static class AnchorRoleModuleCoreImplDartsInnerInstance {
        private static final com.teldafen.mobile.yyanchor.core.roles.AnchorRoleModuleCoreImpl instance = new com.teldafen.mobile.yyanchor.core.roles.AnchorRoleModuleCoreImpl();
    }

    public static com.teldafen.mobile.yyanchor.core.roles.AnchorRoleModuleCoreImpl getAnchorRoleModuleCoreImplInstance() {
        return AnchorRoleModuleCoreImplDartsInnerInstance.instance;
    }

    private static class AnchorForbidTextCoreImplDartsInnerInstance {
        private static final com.teldafen.mobile.yyanchor.core.chat.AnchorForbidTextCoreImpl instance = new com.teldafen.mobile.yyanchor.core.chat.AnchorForbidTextCoreImpl();
    }

    public static com.teldafen.mobile.yyanchor.core.chat.AnchorForbidTextCoreImpl getAnchorForbidTextCoreImplInstance() {
        return AnchorForbidTextCoreImplDartsInnerInstance.instance;
    }

    private static class YYAnchorPkSceneGiftCoreImplDartsInnerInstance {
        private static final com.teldafen.mobile.yyanchor.revenue.gift.YYAnchorPkSceneGiftCoreImpl instance = new com.teldafen.mobile.yyanchor.revenue.gift.YYAnchorPkSceneGiftCoreImpl();
    }

    public static com.teldafen.mobile.yyanchor.revenue.gift.YYAnchorPkSceneGiftCoreImpl getYYAnchorPkSceneGiftCoreImplInstance() {
        return YYAnchorPkSceneGiftCoreImplDartsInnerInstance.instance;
    }

    private static class AnchorArGiftCoreImplDartsInnerInstance {
        private static final com.teldafen.mobile.yyanchor.revenue.gift.AnchorArGiftCoreImpl instance = new com.teldafen.mobile.yyanchor.revenue.gift.AnchorArGiftCoreImpl();
    }

    public static com.teldafen.mobile.yyanchor.revenue.gift.AnchorArGiftCoreImpl getAnchorArGiftCoreImplInstance() {
        return AnchorArGiftCoreImplDartsInnerInstance.instance;
    }

    /**
     * Holders are declared in a different order from the map entries, with LiveEndCoreImpl after
     * this one; order does not matter because each holder initializes independently.
     */
    private static class YYAnchorAndPermissionProxyDartsInnerInstance {
        private static final com.teldafen.mobile.yyanchor.permission.YYAnchorAndPermissionProxy instance = new com.teldafen.mobile.yyanchor.permission.YYAnchorAndPermissionProxy();
    }

    public static com.teldafen.mobile.yyanchor.permission.YYAnchorAndPermissionProxy getYYAnchorAndPermissionProxyInstance() {
        return YYAnchorAndPermissionProxyDartsInnerInstance.instance;
    }

    private static class LiveEndCoreImplDartsInnerInstance {
        private static final com.teldafen.mobile.yyanchor.core.liveend.LiveEndCoreImpl instance = new com.teldafen.mobile.yyanchor.core.liveend.LiveEndCoreImpl();
    }

    /**
     * Returns the instance reached through the LiveEndCore.class entry; the first call, direct or
     * through that entry, constructs LiveEndCoreImpl.
     */
    public static com.teldafen.mobile.yyanchor.core.liveend.LiveEndCoreImpl getLiveEndCoreImplInstance() {
        return LiveEndCoreImplDartsInnerInstance.instance;
    }
}
