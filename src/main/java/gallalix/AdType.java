package gallalix;

public enum AdType {
    /** The one type the loader reports under. */
    DEFAULT
}
