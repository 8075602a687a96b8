package gallalix;

/**
 * One ad. Once released it no longer counts as valid.
 */
public class AdData {
    public final String title;
    public final String desc;
    private volatile boolean released;

    public AdData(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public void release() {
        released = true;
    }

    public boolean isValid() {
        return !released;
    }
}
