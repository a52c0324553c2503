package com.fenrorex.moui.common.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrorex.bridge.protocol.IProductApi;
import com.fenrorex.moui.common.applicationServer.CommonApplication;

/**
 * Provider /common/product: the product type of this device (0 ordinary, 1 rent, 2 and 3 the other
 * product lines), as CommonApplication.productType holds it.
 */
@Route(path = "/common/product")
public class ProductArouterServer implements IProductApi {

    @Override
    public void init(Context context) {
    }

    @Override
    public int getProductType() {
        return CommonApplication.productType;
    }
}
