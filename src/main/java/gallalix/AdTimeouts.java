package gallalix;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings read from the toolbox_config preferences, each with its default.
 */
public final class AdTimeouts {
    static final String PREFS_NAME = "toolbox_config";

    private AdTimeouts() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * How long, in ms, a load waits for an ad of the slot.
     */
    public static int getLoadTimeout(Context context, int slot) {
        return prefs(context).getInt("load_timeout_" + slot, 3000);
    }

    public static int getRecordLimit(Context context) {
        return prefs(context).getInt("record_limit", 10);
    }

    public static int getAdCount(Context context) {
        return prefs(context).getInt("ad_count", 1);
    }

    public static int getBuzzCount(Context context) {
        return prefs(context).getInt("buzz_count", 8);
    }
}
