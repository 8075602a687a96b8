package gallalix;

final class LabelFormatter {
    private LabelFormatter() {
    }

    /**
     * The label without leading and trailing whitespace, non-breaking spaces included.
     */
    static String format(String label) {
        return label.replaceAll("^[\\s\\u00A0]+|[\\s\\u00A0]+$", "");
    }
}
