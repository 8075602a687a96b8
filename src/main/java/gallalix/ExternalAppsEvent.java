/*
 * Event for apps on external storage becoming available or unavailable, with the affected package
 * names and uids.
 */
package gallalix;

public class ExternalAppsEvent extends AppEvent {
	public boolean isAvailable;
	public String[] packageNames;
	public int[] uids;

	@Override
	public String toString() {
		return super.toString();
	}
}
