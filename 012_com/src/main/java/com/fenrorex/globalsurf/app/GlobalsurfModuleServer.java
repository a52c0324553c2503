/*
 * Registers the module's app-wide broadcast receivers and, for some product types, starts the flow
 * manager service. init is the only entry point and simply runs onCreate with the given
 * application.
 */
package com.fenrorex.globalsurf.app;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import com.fenrorex.bridge.arouterservice.common.ProductArouterServer;
import com.fenrorex.bridge.arouterservice.flow.FlowManagerService;
import com.fenrorex.globalsurf.receiver.NetworkStateReceiver;
import com.fenrorex.globalsurf.receiver.ScreenReceiver;
import com.fenrorex.logger.Logger;

public class GlobalsurfModuleServer {
    public static void init(Application application) {
        onCreate(application);
    }


    private static void onCreate(Application application) {
            // From Android N on, connectivity-change broadcasts reach only receivers registered at
            // runtime, so the network receiver is registered here only on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                NetworkStateReceiver receiver = new NetworkStateReceiver();
                application.registerReceiver(receiver, filter);
            }

        // Screen-on broadcasts reach only runtime-registered receivers, so this registration is
        // needed on every version.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        ScreenReceiver screenReceiver = new ScreenReceiver();
        application.registerReceiver(screenReceiver,filter);
        int productType = ProductArouterServer.getProductType();
        if (productType == 2 || productType == 3) {
            Logger.d("启动流量监控服务 参数为空");
            FlowManagerService.INSTANCE.startService(application, null);
        }
    }
}
