/*
 * Logs each stats event as one info line under the class's tag. getInstance ignores its context
 * and always returns the same instance.
 */
package gallalix;

import android.content.Context;
import android.util.Log;

/**
 * The stats server can't be had: each report is one line in the log under this class's tag.
 */
public final class StatsReporter {
    private static final String TAG = StatsReporter.class.getSimpleName();
    /**
     * Created once, when the class loads.
     */
    private static final StatsReporter INSTANCE = new StatsReporter();

    private StatsReporter() {
    }

    public static StatsReporter getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * The line carries the source, the result code and the elapsed time, in the form "load
     * source=web code=200 elapsedMs=350".
     */
    public void reportLoad(String source, String code, long elapsedMs) {
        Log.i(TAG, "load source=" + source + " code=" + code + " elapsedMs=" + elapsedMs);
    }

    public void reportBuzzRequest() {
        Log.i(TAG, "buzzRequest");
    }

    public void reportBuzzShown() {
        Log.i(TAG, "buzzShown");
    }

    public void reportAdRequest() {
        Log.i(TAG, "adRequest");
    }

    public void reportLinkClick() {
        Log.i(TAG, "linkClick");
    }

    public void reportLoadFailed() {
        Log.i(TAG, "loadFailed");
    }

    public void reportReload() {
        Log.i(TAG, "reload");
    }
}
