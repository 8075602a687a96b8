package gallalix;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.duapps.cleanmaster.DCApp;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Package lookups over the host application's PackageManager, and the labels kept for the
 * process.
 */
public final class PackageUtils {
    private static final PackageUtils INSTANCE = new PackageUtils();
    private static final ConcurrentHashMap<String, String> labels = new ConcurrentHashMap<>();

    private PackageUtils() {
    }

    public static PackageUtils getInstance() {
        return INSTANCE;
    }

    private static PackageManager packageManager() {
        return DCApp.getInstance().getPackageManager();
    }

    /**
     * The package with its signatures, or null when it is not installed.
     */
    public PackageInfo getPackageInfo(String packageName) {
        try {
            return packageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The only way to get a LazyAppInfo: lazy when the package is there, name-only otherwise.
     */
    public LazyAppInfo getAppInfo(String packageName) {
        PackageInfo packageInfo = getPackageInfo(packageName);
        return packageInfo != null ? new LazyAppInfo(packageInfo) : new LazyAppInfo(packageName);
    }

    /**
     * A package that is gone counts as COMPONENT_ENABLED_STATE_DEFAULT.
     */
    public static int getEnabledState(String packageName) {
        try {
            return packageManager().getApplicationEnabledSetting(packageName);
        } catch (IllegalArgumentException e) {
            return PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
        }
    }

    public static Drawable loadIcon(LazyAppInfo appInfo) {
        try {
            return packageManager().getApplicationIcon(appInfo.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The kept label, else the PackageManager's (then kept), else the package name.
     */
    public static String loadLabel(LazyAppInfo appInfo) {
        String label = labels.get(appInfo.packageName);
        if (label != null) {
            return label;
        }
        PackageManager pm = packageManager();
        try {
            label = pm.getApplicationInfo(appInfo.packageName, 0).loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return appInfo.packageName;
        }
        saveLabel(appInfo.packageName, label);
        return label;
    }

    public static void saveLabel(String packageName, String label) {
        labels.put(packageName, label);
    }
}
