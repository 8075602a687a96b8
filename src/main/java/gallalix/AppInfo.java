/*
 * Builds a snapshot of one package from a PackageInfo: the constructor copies uid, versions,
 * source path, install times, flags and eligibility, then asks the package manager for the enabled
 * state. Label and icon are fetched from the package manager on first request. The label is then
 * cached strongly and the icon only weakly, so the icon may be reloaded after collection. When the
 * package can no longer be found, the label falls back to the package name and the icon to
 * AppManager's shared default icon.
 */
package gallalix;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.lang.ref.WeakReference;

public class AppInfo {
	String packageName;
	/**
	 * -1 is the value AppManager.indexPackage treats as unindexable and skips.
	 */
	int uid = -1;
	/**
	 * True only when sourceDir is set and that file exists; findPackage with mustInstalled rejects
	 * false, and AppManager clears it when external apps become unavailable.
	 */
	boolean installed = false;
	String versionName;
	int versionCode;
	long firstInstallTime = 0;
	long lastUpdateTime = 0;
	/**
	 * While false, getLabel returns the package name and the icon is always the default icon, with
	 * no package-manager lookup.
	 */
	private boolean liveLookup = true;
	/**
	 * 0 before any refresh, then 1 for enabled and -1 otherwise; isEnabled is true only for 1.
	 */
	private int enabledState = 0;
	private int flags = 0;
	String sharedUserId;
	private boolean eligible = false;
	String sourceDir;
	private String label;
	private WeakReference<Drawable> iconRef;
	private Context context;

	AppInfo(Context context, PackageInfo packageInfo) {
		this.context = context;
		applyPackageInfo(packageInfo);
	}

	private void applyPackageInfo(PackageInfo packageInfo) {
		packageName = packageInfo.packageName;
		uid = packageInfo.applicationInfo.uid;
		// An empty shared user id is stored as null, so callers need only a null check.
		sharedUserId = TextUtils.isEmpty(packageInfo.sharedUserId) ? null : packageInfo.sharedUserId;
		versionName = packageInfo.versionName;
		versionCode = packageInfo.versionCode;
		if (packageInfo.applicationInfo != null) {
			sourceDir = packageInfo.applicationInfo.sourceDir;
		}
		File sourceFile = null;
		if (sourceDir != null) {
			sourceFile = new File(sourceDir);
			// installed stays false when there is no source path.
			installed = sourceFile.exists();
		}

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && installed) {
			// For OS before GINGERBREAD, get the modify time of the source file
			firstInstallTime = sourceFile.lastModified();
			lastUpdateTime = firstInstallTime;
		} else {
			firstInstallTime = packageInfo.firstInstallTime;
			lastUpdateTime = packageInfo.lastUpdateTime;
		}
		refreshEnabledState();
		if (packageInfo.applicationInfo != null) {
			flags = packageInfo.applicationInfo.flags;
		}
		eligible = PackageFilter.isEligible(packageInfo);
	}

	/**
	 * Re-reads the enabled setting; AppManager calls this on PACKAGE_CHANGED, so a package
	 * switched to a disabled state goes from 1 to -1 without rebuilding the AppInfo.
	 */
	void refreshEnabledState() {
		int state = getEnabledSetting(packageName);
		enabledState = (state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
				|| state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) ? 1 : -1;
	}

	/**
	 * An unknown package is reported as DEFAULT, so a package that has vanished still counts as
	 * enabled.
	 */
	private int getEnabledSetting(String packageName) {
		int state;
		try {
			state = context.getPackageManager().getApplicationEnabledSetting(packageName);
		} catch (IllegalArgumentException ex) {
			// Application is no longer available.
			state = PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
		}
		return state;
	}

	public int getUid() {
		return uid;
	}

	public String getVersionName() {
		return versionName;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public boolean isEnabled() {
		return enabledState == 1;
	}

	/**
	 * A successful label is formatted and cached; a lookup failure returns the package name
	 * uncached, so the next call retries.
	 */
	public String getLabel() {
		if (!liveLookup) {
			return packageName;
		}
		if (label != null) {
			return label;
		}
		try {
			PackageManager pm = context.getPackageManager();
			label = LabelFormatter.format(
					pm.getPackageInfo(packageName, 0).applicationInfo.loadLabel(pm).toString());
			return label;
		} catch (PackageManager.NameNotFoundException ex) {
			return packageName;
		}
	}

	public Drawable getIcon() {
		return loadIcon(false, null);
	}

	/**
	 * Reuses the weakly held icon while it is still alive; getIcon passes useFallback false, so
	 * any lookup failure yields the default icon.
	 */
	private Drawable loadIcon(boolean useFallback, Drawable fallback) {
		Drawable icon = null;
		if (!liveLookup) {
			return AppManager.getInstance(context).getDefaultIcon();
		}
		if (iconRef != null) {
			icon = iconRef.get();
		}
		if (icon == null) {
			try {			
				PackageManager pm = context.getPackageManager();
				icon = pm.getPackageInfo(packageName, 0).applicationInfo.loadIcon(pm);
				// Only icons loaded successfully are cached; fallback icons are never stored.
				iconRef = new WeakReference<>(icon);
			} catch (PackageManager.NameNotFoundException | Resources.NotFoundException ex) {
				icon = fallbackIcon(useFallback, fallback);
			}
		}
		return icon;
	}

	private Drawable fallbackIcon(boolean useFallback, Drawable fallback) {
		return useFallback ? fallback : AppManager.getInstance(context).getDefaultIcon();
	}

	public boolean isSystem() {
		// AppManager uses this during its initial load to record system uids.
		return (flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
	}

	@Override
	public String toString() {
		return super.toString();
	}

}
