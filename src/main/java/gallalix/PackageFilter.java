package gallalix;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

final class PackageFilter {
    private PackageFilter() {
    }

    /**
     * True for a package with application info that is not a system app.
     */
    static boolean isEligible(PackageInfo packageInfo) {
        return packageInfo.applicationInfo != null
                && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
    }
}
