/*
 * Event for one package change that carries the package name and uid; create sets the type and
 * both fields in one call, and toString reports only the type.
 */
package gallalix;

public class AppChangeEvent extends AppEvent {
	public String packageName;
	public int uid;

	public static AppChangeEvent create(int type, String packageName, int uid) {
		AppChangeEvent event = new AppChangeEvent();
		event.type = type;
		event.packageName = packageName;
		event.uid = uid;
		return event;
	}

	@Override
	public String toString() {
		return super.toString();
	}
}
