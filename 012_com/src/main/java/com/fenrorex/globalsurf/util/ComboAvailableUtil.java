/*
 * Keeps two on/off flags in SpUtil storage, each read and written under its own fixed key.
 */
package com.fenrorex.globalsurf.util;

import android.content.Context;

public class ComboAvailableUtil {
    private final static String FUNCTION_COMBO = "function_combo";
    private final static String SURF_COMBO = "surf_combo";

    public static boolean getFunctionCombo(Context context) {
        // The default of true means a flag reads as on until its setter has stored false; the surf
        // flag below behaves the same way.
        boolean functionCombo = SpUtil.getBoolean(context, FUNCTION_COMBO,true);
        return functionCombo;
    }

    public static void setFunctionCombo(Context context, boolean bean) {
        SpUtil.putBoolean(context,FUNCTION_COMBO, bean);
    }

    public static boolean getSurfCombo(Context context) {
        boolean surfboolean = SpUtil.getBoolean(context, SURF_COMBO, true);
        return surfboolean;
    }

    public static void setSurfCombo(Context context, boolean bean) {
        SpUtil.putBoolean(context, SURF_COMBO, bean);
    }
}
