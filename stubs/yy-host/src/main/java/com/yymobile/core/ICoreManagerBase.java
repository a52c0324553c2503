// Host stand-in (live-streaming host).
package com.yymobile.core;

import com.yy.android.sniper.api.darts.DartsApi;
import com.yymobile.core.basechannel.IChannelLinkCore;
import com.yymobile.core.ent.IEntCore;
import com.yymobile.core.user.IUserCore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Finds a core: the plugins' Darts registrations first, then the host's own cores. */
public class ICoreManagerBase {
    private static final Map<Class<?>, Object> HOST_CORES = new ConcurrentHashMap<>();

    public static <T> T getCore(Class<T> api) {
        T impl = DartsApi.getDartsNullable(api);
        if (impl != null) return impl;
        HostCores.ensure();
        return api.cast(HOST_CORES.get(api));
    }

    public static <T> void registerCore(Class<T> api, T impl) {
        HOST_CORES.put(api, impl);
    }

    public static IUserCore getUserCore() {
        return getCore(IUserCore.class);
    }

    public static IChannelLinkCore getChannelLinkCore() {
        return getCore(IChannelLinkCore.class);
    }

    public static com.yymobile.core.media.IMediaCore getMediaCore() {
        return getCore(com.yymobile.core.media.IMediaCore.class);
    }

    public static IEntCore getEntCore() {
        return getCore(IEntCore.class);
    }
}
