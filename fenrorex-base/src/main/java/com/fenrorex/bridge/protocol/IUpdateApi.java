package com.fenrorex.bridge.protocol;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IUpdateApi extends IProvider {

    /** Provider of the downloaded update (route /setting/updateable). */
    boolean isUpdateAble(android.content.Context context);

    boolean isLocalVersionCanUse(android.content.Context context);
}
