package gallalix;

import android.util.Log;

/**
 * Debug logging over android.util.Log; debug lines are written only while the "gallalix" tag is
 * loggable at DEBUG.
 */
public final class DebugLog {
    private static final String ENABLE_TAG = "gallalix";

    private DebugLog() {
    }

    public static boolean isEnabled() {
        return Log.isLoggable(ENABLE_TAG, Log.DEBUG);
    }

    public static void d(String tag, String msg) {
        if (isEnabled()) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
