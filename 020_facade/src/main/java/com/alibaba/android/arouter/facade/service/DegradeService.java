package com.alibaba.android.arouter.facade.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Used to handle something about degrade.
 *
 * 当路由错误时，提供降级功能
 */
public interface DegradeService extends IProvider {

    /**
     * Route lost
     *
     * @param context   Context
     * @param postcard  Routing metas.
     */
    boolean onLost(Context context, Postcard postcard);
}
