/*
 * Base event with an integer type code, set by AppManager from the TYPE_ constants below when it
 * dispatches package or external-storage changes; toString prints only that code.
 */
package gallalix;

public class AppEvent {
	public static final int TYPE_PACKAGE_ADDED = 2;
	public static final int TYPE_PACKAGE_REMOVED = 3;
	public static final int TYPE_PACKAGE_REPLACED = 4;
	public static final int TYPE_PACKAGE_CHANGED = 5;
	public static final int TYPE_EXTERNAL_APPS_CHANGED = 6;

	public int type;

	@Override
	public String toString() {
		return "type: " + type;
	}
}
