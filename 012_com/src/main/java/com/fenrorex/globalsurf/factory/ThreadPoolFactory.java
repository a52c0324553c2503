package com.fenrorex.globalsurf.factory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The module's shared background pool (QR encoding and other short jobs).
 */
public class ThreadPoolFactory {

    private static ExecutorService sNormalPool;

    public static synchronized ExecutorService getNormalPool() {
        if (sNormalPool == null) {
            sNormalPool = Executors.newFixedThreadPool(3);
        }
        return sNormalPool;
    }
}
