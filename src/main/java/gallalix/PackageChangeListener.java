/*
 * Synchronous hook AppManager calls, while holding its package lock, after package removals and
 * replacements.
 */
package gallalix;

public interface PackageChangeListener {
	void onPackageReplaced(String packageName);
	void onPackageRemoved(String packageName);
}
