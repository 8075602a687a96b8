/*
 * Builds a per-package record whose PackageInfo is fetched on demand through PackageUtils and held
 * only weakly, so it is refetched after collection. The PackageInfo constructor fills flags,
 * enabled state, uid, system flag, source file and install time. The name-only constructor turns
 * lazy loading off: label and icon then go straight to PackageUtils uncached, and the install time
 * reads as 0. The label is cached strongly and saved through PackageUtils, the icon weakly. reset
 * drops the cached data so the next access reloads it.
 */
package gallalix;

import android.annotation.TargetApi;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.duapps.cleanmaster.DCApp;

import java.io.File;
import java.lang.ref.WeakReference;

public class LazyAppInfo {
	/**
	 * Stays -1 until a PackageInfo with application info is applied.
	 */
	public int uid = -1;
	public String packageName;
	private String label;
	public boolean systemFlag;

	private int flags = 0;
	private int enabledState = 0;
	private long cacheSize = -1;
	private long dataSize = -1;
	private long codeSize = 0;
	/**
	 * -1 means not read yet; getInstallTime fills it on first use.
	 */
	private long firstInstallTime = -1;
	private long lastUpdateTime = -1;

	/**
	 * Weak, so the PackageInfo can be collected; getPackageInfo refetches it when it is.
	 */
	private WeakReference<PackageInfo> packageInfoRef;
	/**
	 * False only for records built from a package name alone.
	 */
	private boolean lazyLoad = true;
	private WeakReference<Drawable> iconRef;
	private File sourceFile;

	LazyAppInfo(PackageInfo packageInfo) {
		packageName = packageInfo.packageName;
		setPackageInfo(packageInfo);
	}

	LazyAppInfo(String packageName) {
		this.packageName = packageName;
		lazyLoad = false;
	}

	/**
	 * Fetches only when no reference was ever set or after reset; a collected reference is left to
	 * getPackageInfo. It shares this object's monitor with setPackageInfo, which Java locks allow
	 * to nest.
	 */
	private synchronized void ensureLoaded() {
		if (lazyLoad && packageInfoRef == null) {
			getPackageInfo();
		}
	}

	private void setPackageInfo(PackageInfo packageInfo) {
		synchronized (this) {
			packageInfoRef = new WeakReference<>(packageInfo);
			if (packageInfo.applicationInfo != null) {
				flags = packageInfo.applicationInfo.flags;
				int state = PackageUtils.getEnabledState(packageName);
				// DEFAULT and ENABLED map to enabled (1) and the rest to -1. An enabledState of 0
				// means not loaded yet, which isEnabled reports as disabled.
				enabledState = (state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
						|| state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) ? 1 : -1;
				uid = packageInfo.applicationInfo.uid;
				// Updated system apps also count as system.
				systemFlag = ((flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM)
						|| ((flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == ApplicationInfo.FLAG_UPDATED_SYSTEM_APP);
				String sourceDir = packageInfo.applicationInfo.sourceDir;
				if (sourceDir != null) {
					sourceFile = new File(sourceDir);
				} else {
					sourceFile = null;
				}
				// The install time is read once: a value of 0 is turned into -1 first so the
				// less-than-zero check in getInstallTime passes and it loads.
				if (firstInstallTime <= 0) {
					firstInstallTime = -1;
					getInstallTime();
				}
			}
		}
	}

	public boolean isLazy() {
		return lazyLoad;
	}

	public boolean isSystem() {
		return systemFlag;
	}

	public boolean isEnabled() {
		ensureLoaded();
		return enabledState == 1;
	}

	/**
	 * Always null for non-lazy records. For lazy ones it returns the live cached value or
	 * refetches it, refreshing all derived fields; it is null when PackageUtils cannot find the
	 * package.
	 */
	public PackageInfo getPackageInfo() {
		PackageInfo packageInfo = null;
		if (lazyLoad) {
			if (packageInfoRef == null || (packageInfo = packageInfoRef.get()) == null) {
				packageInfo = PackageUtils.getInstance().getPackageInfo(packageName);
				if (packageInfo == null) {
					return null;
				}
				setPackageInfo(packageInfo);
			}
		}
		return packageInfo;
	}

	/**
	 * When the cached info has no signatures, it refetches once and returns whatever signatures
	 * that copy has, possibly null.
	 */
	public Signature[] getSignatures() {
		PackageInfo pkgInfo = getPackageInfo();
		if (pkgInfo == null) {
			return null;
		}
		if (pkgInfo.signatures == null) {
			PackageInfo info = PackageUtils.getInstance().getPackageInfo(packageName);
			if (info == null) {
				return null;
			}
			// Replaces the reference directly instead of calling setPackageInfo, so flags, enabled
			// state and uid are not refreshed here.
			packageInfoRef = new WeakReference<>(info);
			pkgInfo = info;
		}
		return pkgInfo.signatures;
	}

	/**
	 * 载入APP icon
	 */
	private Drawable loadIcon() {
		// Only non-null icons are cached.
		Drawable icon = PackageUtils.loadIcon(this);
		if (icon != null) {
			iconRef = new WeakReference<>(icon);
		}
		return icon;
	}

	/**
	 * 获取apk的icon
	 */
	public Drawable getIcon() {
		// Non-lazy records load the icon each time, with no caching.
		if (!lazyLoad) {
			return PackageUtils.loadIcon(this);
		}
		ensureLoaded();
		Drawable icon = null;
		if (iconRef != null) {
			if ((icon = iconRef.get()) != null) {
				return icon;
			}
		}
		// No icon is loaded when the source file is missing; the result is then null.
		if (sourceFile != null && sourceFile.exists()) {
			icon = loadIcon();
		}
		return icon;
	}

	/**
	 * 获取apk的name
	 */
	public String getLabel() {
		if (!lazyLoad) {
			return PackageUtils.loadLabel(this);
		}
		ensureLoaded();
		// A missing source file or package info returns the package name without caching it; a
		// loaded label is cached and saved through PackageUtils.
		if (label == null) {
			if (sourceFile != null && sourceFile.exists()) {
				PackageInfo packageInfo = getPackageInfo();
				if (packageInfo == null) {
					return packageName;
				}
				label = packageInfo.applicationInfo.loadLabel(DCApp.getInstance().getPackageManager()).toString();
				PackageUtils.saveLabel(packageName, label);
			} else {
				return packageName;
			}
		}
		return label;
	}

	/**
	 * Returns the timestamp when this app is first installed.
	 */
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public long getInstallTime() {
		// Non-lazy records never have an install time and always report 0.
		if (!lazyLoad) {
			return 0;
		}
		if (firstInstallTime < 0) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
				// For OS before GINGERBREAD, get the modify time of the source
				// file
				ensureLoaded();
				// No source file gives 0; File.lastModified also returns 0 for a file that does
				// not exist.
				firstInstallTime = sourceFile == null ? 0 : sourceFile.lastModified();
			} else {
				// For OS since GINGERBREAD, get the actual first install time
				firstInstallTime = getPackageInfo().firstInstallTime;
			}
		}
		return firstInstallTime;
	}

	/**
	 * Keeps uid, flags, system flag and install time. Clearing the reference makes the next
	 * isEnabled, getIcon or getLabel refetch through ensureLoaded.
	 */
	public void reset() {
		packageInfoRef = null;
		iconRef = null;
		label = null;
		cacheSize = -1;
		dataSize = -1;
		sourceFile = null;
		enabledState = 0;
	}
}
