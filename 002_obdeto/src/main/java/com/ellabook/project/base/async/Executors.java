package com.ellabook.project.base.async;

import java.util.concurrent.ExecutorService;

/**
 * Background work that may run in parallel.
 */
public final class Executors {

    private static final ExecutorService POOL = java.util.concurrent.Executors.newCachedThreadPool();

    private Executors() {
    }

    public static void exec(Runnable runnable) {
        POOL.execute(runnable);
    }
}
