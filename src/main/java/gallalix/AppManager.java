/*
 * Keeps a process-wide registry of packages that mirrors the package manager and stays current
 * from package broadcasts. getInstance creates the single instance lazily around the application
 * context, and register must be called to start receiving broadcasts; later calls to it do
 * nothing. The package map is filled on first lookup or event by ensureLoaded under the packages
 * lock, together with the uid indexes. Each handled broadcast updates the map, then posts an event
 * to a private worker thread, where weakly held listeners are notified. A PackageChangeListener is
 * also called synchronously, under the lock, for removals and replacements.
 */
package gallalix;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppManager {

	/**
	 * volatile so the double-checked locking in getInstance never hands out a partly built
	 * instance.
	 */
	private static volatile AppManager instance;
	private PackageManager packageManager;
	private String packageName;
	private AtomicBoolean started;
	private Context context;
	/**
	 * Keyed by package name; every shown access holds the lock on this map, and an empty map means
	 * not loaded yet.
	 */
	private HashMap<String, AppInfo> packages;
	private Drawable defaultIcon;
	private String locale;
	/**
	 * Weakly held registrations guarded by their own lock; cleared ones are pruned during
	 * notification.
	 */
	private ArrayList<ListenerRef> listeners;
	private HandlerThread workerThread;
	private Handler handler;

	/**
	 * uidByPackage and packagesByUid are written by indexPackage; one uid can map to several names
	 * through a shared user id.
	 */
	private HashMap<String, Integer> uidByPackage;
	private SparseArray<HashSet<String>> packagesByUid;
	/**
	 * Uids of packages flagged as system during the initial load only.
	 */
	private HashSet<Integer> systemUids;

	/**
	 * Called while the packages lock is held, so it must not block on that lock from another
	 * thread.
	 */
	private PackageChangeListener listener;

	private AppManager(final Context context) {
		this.context = context;
		this.packageManager = context.getPackageManager();
		this.packageName = context.getPackageName();
		this.started = new AtomicBoolean(false);
		this.packages = new HashMap<>();
		this.packagesByUid = new SparseArray<>();
		this.uidByPackage = new HashMap<>();
		this.systemUids = new HashSet<>();
		this.listeners = new ArrayList<>();

		this.workerThread = new HandlerThread("AppManagerWorker");
		this.workerThread.start();
		this.handler = new Handler(workerThread.getLooper());
	}

	public static AppManager getInstance(Context context) {
		if (instance == null) {
			synchronized (AppManager.class) {
				if (instance == null) {
					// Keeps the application context, so the long-lived instance does not hold the
					// caller's context, such as an activity, alive.
					instance = new AppManager(context.getApplicationContext());
				}
			}
		}
		return instance;
	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	public void register() {
		// Only the first caller registers. Two filters are needed because the external-app
		// broadcasts carry no data URI, and a filter with a data scheme would not match them.
		if (started.compareAndSet(false, true)) {
			final IntentFilter externalFilter = new IntentFilter();
			externalFilter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE);
			externalFilter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE);
			context.registerReceiver(receiver, externalFilter);

			final IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_PACKAGE_ADDED);
			filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
			filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
			filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
			filter.addDataScheme("package");
			context.registerReceiver(receiver, filter);
		}
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			AppManager.this.onReceive(context, intent);
		}
	};

	private void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		if (Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE.equals(action)
				|| Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE.equals(action)) {
			onExternalAppsChanged(context, intent);
			return;
		}

		// For a data string such as "package:com.example.app", the scheme-specific part is
		// "com.example.app".
		final String packageName = URI.create(intent.getDataString()).getSchemeSpecificPart();
		// An update sends REMOVED and ADDED with EXTRA_REPLACING set before REPLACED; those two
		// are ignored, so an update is handled once, as a replacement.
		final boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
		// -1 when the broadcast carries no uid.
		final int uid = intent.getIntExtra(Intent.EXTRA_UID, -1);

		if (Intent.ACTION_PACKAGE_ADDED.equals(action) && !replacing) {
			onPackageAdded(packageName, uid);
		} else if (Intent.ACTION_PACKAGE_REMOVED.equals(action) && !replacing) {
			onPackageRemoved(packageName, uid);
		} else if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
			onPackageReplaced(packageName, uid);
		} else if (Intent.ACTION_PACKAGE_CHANGED.equals(action)) {
			onPackageChanged(packageName, uid);
		}
	}

	/**
	 * The listener is held weakly, so the caller must keep its own strong reference or it will
	 * silently stop receiving events; adding the same listener twice makes it notified twice.
	 */
	public void addListener(AppEventListener listener) {
		ListenerRef ref = new ListenerRef();
		ref.listenerRef = new WeakReference<>(listener);
		synchronized (listeners) {
			listeners.add(ref);
		}
	}

	/**
	 * Replaces any previous listener; null turns the hook off.
	 */
	public void setPackageChangeListener(PackageChangeListener listener) {
		this.listener = listener;
	}

	public Drawable getDefaultIcon() {
		if (defaultIcon == null) {
			defaultIcon = context.getResources().getDrawable(android.R.drawable.sym_def_app_icon);
		}
		return defaultIcon;
	}

	/**
	 * Callers must hold the packages lock. The first pass takes installed packages; the second,
	 * with GET_UNINSTALLED_PACKAGES, adds only names not already present, so each package is built
	 * once.
	 */
	private void ensureLoaded() {
		if (packages.size() > 0) {
			return;
		}
		if (locale == null) {
			locale = context.getResources().getConfiguration().locale.toString();
		}
		for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
			final AppInfo app = new AppInfo(context, packageInfo);
			packages.put(packageInfo.packageName, app);
			indexPackage(packageInfo.packageName, app, true);
		}

		for (PackageInfo packageInfo : packageManager.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES))
			if (!packages.containsKey(packageInfo.packageName)) {
				final AppInfo app = new AppInfo(context, packageInfo);
				packages.put(packageInfo.packageName, app);
				indexPackage(packageInfo.packageName, app, true);
			}

	}

	/**
	 * Skips uid -1. For example, two packages sharing uid 10050 end up in one name set under that
	 * key. Only the initial load passes newPackage true, so systemUids reflects packages present
	 * at load.
	 */
	private void indexPackage(String packageName, AppInfo appInfo, boolean newPackage) {
		final int uid = appInfo.getUid();
		if (uid == -1)
			return;

		HashSet<String> packageNames = packagesByUid.get(uid);
		if (packageNames == null) {
			packageNames = new HashSet<>();
			packagesByUid.append(uid, packageNames);
		}
		packageNames.add(packageName);

		uidByPackage.put(packageName, uid);

		if (newPackage && appInfo.isSystem()) {
			systemUids.add(uid);
		}
	}

	/**
	 * Removes the name from its uid's set; an emptied set stays in the array.
	 */
	private void unindexPackage(String packageName, int uid) {
		HashSet<String> packageNames = packagesByUid.get(uid);
		if (packageNames != null) {
			packageNames.remove(packageName);
		}
	}

	/**
	 * Returns null for unknown packages and for those failing a requested filter, e.g.
	 * mustInstalled on an entry whose source file was missing.
	 */
	public AppInfo findPackage(String packageName, boolean mustInstalled, boolean mustEnabled) {
		synchronized (packages) {
			ensureLoaded();
			final AppInfo app = packages.get(packageName);
			if (app == null)
				return null;

			if (mustInstalled && !app.installed)
				return null;

			if (mustEnabled && !app.isEnabled())
				return null;

			return app;
		}
	}

	public AppInfo getPackage(String packageName) {
		return findPackage(packageName, false, false);
	}

	/**
	 * Posting to the single worker thread delivers events in arrival order, off the broadcast
	 * receiver's thread.
	 */
	private void dispatch(final AppEvent event) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				notifyListeners(event);
			}
		});
	}

	/**
	 * Prunes and snapshots under the lock, then calls listeners outside it, so a listener may add
	 * listeners without a concurrent-modification error. The reference is read again because it
	 * can be cleared between the two phases.
	 */
	private void notifyListeners(AppEvent event) {
		ArrayList<ListenerRef> snapshot = new ArrayList<>();
		synchronized (listeners) {
			for (int i = 0; i < listeners.size();) {
				ListenerRef ref = listeners.get(i);
				AppEventListener eventListener = ref.listenerRef.get();
				if (eventListener == null) {
					listeners.remove(i);
				} else {
					snapshot.add(ref);
					++i;
				}
			}
		}

		for (ListenerRef ref : snapshot) {
			// Paused listeners are skipped but kept registered.
			if (ref.paused)
				continue;

			AppEventListener eventListener = ref.listenerRef.get();
			if (eventListener != null) {
				eventListener.onEvent(event);
			}
		}
	}

	/**
	 * Tries a plain lookup first, then one that includes uninstalled packages; returns null only
	 * when both fail.
	 */
	private AppInfo queryPackage(String packageName) {
		AppInfo app;
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
			app = new AppInfo(context, packageInfo);

		} catch (PackageManager.NameNotFoundException e) {
			try {
				PackageInfo packageInfo = packageManager.getPackageInfo(packageName,
						PackageManager.GET_UNINSTALLED_PACKAGES);
				app = new AppInfo(context, packageInfo);
			} catch (PackageManager.NameNotFoundException ex) {
				return null;
			}
		}
		return app;
	}

	private void onPackageAdded(String packageName, int uid) {
		// The package-manager query runs before the lock is taken, so the lock is held only for
		// the map update.
		AppInfo app = queryPackage(packageName);
		if (app == null) {
			AppLog.warn("AppManager", "Cannot get package info when added: " + packageName);
			return;
		}

		synchronized (packages) {
			// Loading first matters: putting into an empty map would make it nonempty and the full
			// load would then be skipped.
			ensureLoaded();
			packages.put(packageName, app);
			// newPackage false, so a package added later never adds its uid to systemUids.
			indexPackage(packageName, app, false);
		}

		final AppEvent event = AppChangeEvent.create(AppEvent.TYPE_PACKAGE_ADDED, packageName, uid);
		dispatch(event);
	}

	private void onPackageRemoved(String packageName, int uid) {
		// The hook below is called inside this lock, before the asynchronous event is posted.
		synchronized (packages) {
			ensureLoaded();
			packages.remove(packageName);
			unindexPackage(packageName, uid);

			if (listener != null) {
				listener.onPackageRemoved(packageName);
			}
		}
		final AppEvent event = AppChangeEvent.create(AppEvent.TYPE_PACKAGE_REMOVED, packageName, uid);
		dispatch(event);
	}

	/**
	 * The replaced entry is stored without reindexing, so the uid indexes keep their earlier
	 * values.
	 */
	private void onPackageReplaced(String packageName, int uid) {
		AppInfo app = queryPackage(packageName);
		if (app == null) {
			AppLog.warn("AppManager", "Cannot get package info when replaced: " + packageName);
			return;
		}

		synchronized (packages) {
			ensureLoaded();
			packages.put(packageName, app);

			if (listener != null) {
				listener.onPackageReplaced(packageName);
			}
		}
		final AppEvent event = AppChangeEvent.create(AppEvent.TYPE_PACKAGE_REPLACED, packageName, uid);
		dispatch(event);
	}

	/**
	 * Does not load the map, so a change received before the first load finds nothing, is logged
	 * and is not dispatched.
	 */
	private void onPackageChanged(String packageName, int uid) {
		final AppInfo app;
		synchronized (packages) {
			app = packages.get(packageName);
		}
		if (app == null) {
			AppLog.warn("AppManager", "Cannot get package info when changed: " + packageName);
			return;
		}

		// Only the enabled state is refreshed; the other fields keep their snapshot values.
		app.refreshEnabledState();

		final AppEvent event = AppChangeEvent.create(AppEvent.TYPE_PACKAGE_CHANGED, packageName, uid);
		dispatch(event);
	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	private void onExternalAppsChanged(Context context, Intent intent) {
		String[] packageNames = intent.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST);
		int[] uids = intent.getIntArrayExtra(Intent.EXTRA_CHANGED_UID_LIST);
		// Both lists must be non-empty, otherwise the broadcast is only logged and no event is
		// sent.
		if (packageNames == null || packageNames.length == 0 || uids == null || uids.length == 0) {
			AppLog.info("AppManager",
					"external apps changed, but no apps: " + Arrays.toString(packageNames) + ", uids: "
							+ Arrays.toString(uids));
			return;
		}
		boolean available = Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE.equals(intent.getAction());
		synchronized (packages) {
			ensureLoaded();
			for (String packageName : packageNames) {
				if (available) {
					// Becoming available rebuilds each entry from the package manager, inside the
					// lock.
					AppInfo app = queryPackage(packageName);
					if (app != null) {
						packages.put(packageName, app);
						indexPackage(packageName, app, false);
					}
				} else {
					AppInfo app = packages.get(packageName);
					if (app != null) {
						// Becoming unavailable keeps the entry but marks it not installed, so
						// findPackage with mustInstalled hides it.
						app.installed = false;
					}
				}
			}
		}

		ExternalAppsEvent event = new ExternalAppsEvent();
		event.type = AppEvent.TYPE_EXTERNAL_APPS_CHANGED;
		event.isAvailable = available;
		// The event carries the broadcast's own arrays, including names that were not found in the
		// map.
		event.packageNames = packageNames;
		event.uids = uids;
		dispatch(event);
	}
}
