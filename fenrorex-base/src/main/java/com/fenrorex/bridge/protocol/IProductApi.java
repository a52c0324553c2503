package com.fenrorex.bridge.protocol;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Provider of the product type (route /common/product, served by the common module).
 */
public interface IProductApi extends IProvider {

    int getProductType();
}
