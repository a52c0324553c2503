package com.fenrorex.bridge.arouterservice.common;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.protocol.IProductApi;

/**
 * Reads the product type from the /common/product provider.
 */
public final class ProductArouterServer {

    public static final String PATH = "/common/product";

    private ProductArouterServer() {
    }

    /**
     * The product type, or 0 (the ordinary product) when no provider answers.
     */
    public static int getProductType() {
        IProductApi api = (IProductApi) ARouter.getInstance().build(PATH).navigation();
        return api == null ? 0 : api.getProductType();
    }
}
