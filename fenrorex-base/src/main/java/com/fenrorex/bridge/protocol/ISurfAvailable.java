package com.fenrorex.bridge.protocol;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Provider telling whether a data plan or a function plan is valid now (route /globalsurf/available).
 */
public interface ISurfAvailable extends IProvider {

    boolean checkSurfCombo();

    boolean checkFunctionCombo();
}
