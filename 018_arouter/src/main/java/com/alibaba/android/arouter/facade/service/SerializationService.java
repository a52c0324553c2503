package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Turns objects into JSON for routes and their parameters.
 */
public interface SerializationService extends IProvider {

    String object2Json(Object instance);
}
