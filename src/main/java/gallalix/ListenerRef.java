/*
 * Pairs a weakly held listener with a paused flag that makes AppManager skip it without
 * unregistering it.
 */
package gallalix;

import java.lang.ref.WeakReference;

class ListenerRef {
	WeakReference<AppEventListener> listenerRef;
	boolean paused;
}
