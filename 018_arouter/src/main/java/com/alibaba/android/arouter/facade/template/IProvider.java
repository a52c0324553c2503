package com.alibaba.android.arouter.facade.template;

import android.content.Context;

/**
 * A service reached through the router; one instance per class, set up once with init.
 */
public interface IProvider {

    void init(Context context);
}
