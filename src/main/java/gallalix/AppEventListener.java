/*
 * Callback that AppManager invokes on its worker thread for each dispatched event.
 */
package gallalix;

public interface AppEventListener {
	void onEvent(AppEvent event);
}
