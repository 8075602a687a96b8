/*
 * Holds a package name together with a weakly held icon and an enabled flag.
 */
package gallalix;

import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

final class IconCacheEntry {
    public String packageName;
    public WeakReference<Drawable> iconRef;
    public boolean enabled;
}
