package com.fenrorex.globalsurf.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.fenrorex.bridge.arouterservice.common.ProductArouterServer;
import com.fenrorex.bridge.arouterservice.globalsurf.GlobalsurfAvailableService;
import com.fenrorex.logger.Logger;

/**
 * arouter interceptor
 */


@Interceptor(priority = 1)
public class ArouterIntercepor implements IInterceptor {

    /**
     * Only the dialogue and intercom main pages are redirected, and only for product types 2 and
     * 3; every other route passes unchanged.
     */
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (null == postcard)
            return;
        Logger.i("process interceptor: " + postcard.toString());
        int productType = ProductArouterServer.getProductType();
        // only product types 2 and 3 are gated by the global surf combos
        if(productType == 2 || productType == 3) {
            // Both checks run before either result is used; an expired surf combo wins over an
            // expired function combo.
            if (postcard.getPath().equals("/dialogue/main") || postcard.getPath().equals("/intercom/main")) {
                Logger.i("interceptor chat or intercom");
                boolean surfComboAvailable = GlobalsurfAvailableService.INSTANCE.checkSurfCombo();
                boolean functionComboAvailale = GlobalsurfAvailableService.INSTANCE.checkFunctionCombo();
                if (!surfComboAvailable) {
                    Logger.i("interceptor surfCombo overdue");
                    //套餐过期
                    postcard.setGroup("/globalsurf");
                    postcard.setPath("/globalsurf/main");
                    postcard.withBoolean("isBackable", true);
                    postcard.navigation();
                    // The redirect has been carried out; stop the original navigation so the
                    // target does not open twice.
                    callback.onInterrupt(new IllegalStateException("no valid plan, sent to " + postcard.getPath()));
                    return;

                } else if (!functionComboAvailale) {
                    Logger.i("interceptor functionCombo overdue");
                    postcard.setGroup("/globalsurf");
                    postcard.setPath("/globalsurf/functionCombo");
                    postcard.withBoolean("isBackable", true);
                    postcard.navigation();
                    // The redirect has been carried out; stop the original navigation so the
                    // target does not open twice.
                    callback.onInterrupt(new IllegalStateException("no valid plan, sent to " + postcard.getPath()));
                    return;

                }
            }
        }
        Logger.i("interceptor postcard : " + postcard.toString());
        // Reached for every non-null postcard that was not redirected.
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {

        Logger.i("init interceptor");
    }
}
