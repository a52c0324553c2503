// Host stand-in (live-streaming host).
package com.yy.mobile.util;

import android.content.Context;

public class VersionUtil {
    public static class Ver {
        private final String name;

        Ver(String name) {
            this.name = name;
        }

        public String getVersionNameWithoutSnapshot() {
            return name.replace("-SNAPSHOT", "");
        }
    }

    public static Ver getLocalVer(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return new Ver(name == null ? "" : name);
        } catch (Exception e) {
            return new Ver("");
        }
    }
}
