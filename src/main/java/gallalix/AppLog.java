/*
 * Warning and info logging passed straight to android.util.Log under the caller's tag.
 */
package gallalix;

import android.util.Log;

final class AppLog {
    private AppLog() {
    }

    static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
