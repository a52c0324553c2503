package ellax.base.helper;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One thread for disk work (in order) and the main thread.
 */
public final class AppExecutors {

    private static final ExecutorService DISK_IO = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AppExecutors() {
    }

    public static void diskIO(Runnable runnable) {
        DISK_IO.execute(runnable);
    }

    public static void mainThread(Runnable runnable) {
        MAIN.post(runnable);
    }
}
