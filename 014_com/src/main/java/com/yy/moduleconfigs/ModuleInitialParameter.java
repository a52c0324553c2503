/*
 * Static lookup table of module initial parameters, keyed by a template name and a module name
 * joined with "%". getModuleParamter builds the key the same way and returns null when nothing is
 * stored under it.
 */
package com.yy.moduleconfigs;

import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.yy.live.basic.ELBasicModule;

import java.util.Map;

public class ModuleInitialParameter {
    private static final Map<String, ELBasicModule.ModuleInitialParameter> MODULES_PARAMETER = new ArrayMap<>();

    private static void putModuleInitialParameter(String whichTemplate, String whichModule, ELBasicModule
            .ModuleInitialParameter
            moduleParameter) {
        MODULES_PARAMETER.put(buildParamsKey(whichTemplate, whichModule), moduleParameter);
    }

    /**
     * Template "a" and module "b" give the key "a%b"; a null name is appended as the text "null".
     */
    private static String buildParamsKey(String whichTemplate, String whatModule) {
        return whichTemplate + "%" + whatModule;
    }

    @Nullable
    public static ELBasicModule.ModuleInitialParameter getModuleParamter(String whichTemplate, String whatModule) {
        return MODULES_PARAMETER.get(buildParamsKey(whichTemplate, whatModule));
    }
}
