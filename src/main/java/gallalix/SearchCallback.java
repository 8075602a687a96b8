/*
 * Lets the ad page hand back a chosen query or report being offline on reload.
 */
package gallalix;

public interface SearchCallback {
    void onQuerySelected(String query);

    void onOffline();
}
