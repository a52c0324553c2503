package ellax.log;

import android.util.Log;

/**
 * Records a user action for the app's statistics (written to the log under the tag "ellax.log").
 */
public final class Logger {

    private Logger() {
    }

    public static void record(String event) {
        Log.i("ellax.log", event);
    }

    public static void record(String event, String value) {
        Log.i("ellax.log", event + "=" + value);
    }
}
