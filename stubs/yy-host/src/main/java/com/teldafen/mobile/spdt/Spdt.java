// Host stand-in (live-streaming host): product flavours; the flavour comes from the setting spdt.flavor (XIAOMI, MEIPAI, else the default).
package com.teldafen.mobile.spdt;

import com.teldafen.mobile.spdt.annotation.DEFAULT;
import com.teldafen.mobile.spdt.annotation.MEIPAI;
import com.teldafen.mobile.spdt.annotation.XIAOMI;

public final class Spdt {
    public static Object currentFlavor() {
        String f = System.getProperty("spdt.flavor", "");
        if ("XIAOMI".equals(f)) return new XIAOMI();
        if ("MEIPAI".equals(f)) return new MEIPAI();
        return new DEFAULT();
    }

    /** The implementation that TYPE$$SpdtFactory makes for the current flavour. */
    @SuppressWarnings("unchecked")
    public static <T> T of(Class<T> type) {
        try {
            Object f = Class.forName(type.getName() + "$$SpdtFactory", true, type.getClassLoader()).getConstructor().newInstance();
            return ((SpdtExpectToActualFactory<T>) f).create();
        } catch (ClassNotFoundException e) {
            return SpdtScan.of(type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no flavour factory for " + type.getName(), e);
        }
    }
}
