package com.fenrorex.moui.common;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.arouterservice.common.ClearAppCacheArouterServive;
import com.fenrorex.bridge.arouterservice.common.ProductArouterServer;
import com.fenrorex.bridge.protocol.IProductApi;
import com.fenrorex.moui.common.applicationServer.CommonApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    @After
    public void tearDown() {
        CommonApplication.productType = 0;
    }

    @Test
    public void productProviderAnswersTheProductType() {
        ARouter.init(RuntimeEnvironment.getApplication());
        CommonApplication.productType = 3;

        assertEquals(3, ProductArouterServer.getProductType());
        assertEquals(3, ARouter.getInstance().navigation(IProductApi.class).getProductType());
    }

    @Test
    public void clearCacheProviderEmptiesTheCacheFolders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        File nested = new File(app.getCacheDir(), "images");
        assertTrue(nested.mkdirs());
        assertTrue(new File(nested, "a.png").createNewFile());
        assertTrue(new File(app.getCacheDir(), "b.tmp").createNewFile());

        ClearAppCacheArouterServive.INSTANCE.clearAppCache();

        assertEquals(0, app.getCacheDir().list().length);
    }
}
