/*
 * Callback that takes an integer event type and the affected package name.
 */
package gallalix;

public interface PackageEventCallback {
    void onEvent(int type, String packageName);
}
