/*
 * Receives named boolean flags for the loading, ready and visible states.
 */
package gallalix;

public interface StateListener {

    void setLoading(String name, boolean state);

    void setReady(String name, boolean state);

    void setVisible(String name, boolean state);
}
