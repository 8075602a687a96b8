package gallalix;

final class AdTypes {
    /** The one type the loader reports under. */
    static final AdType DEFAULT = AdType.DEFAULT;

    private AdTypes() {
    }
}
