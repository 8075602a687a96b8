/*
 * A search entry: its text, readable through getContent, and an int type.
 */
package gallalix;

public class SearchRecord {
    private final String content;
    private final int type;

    public SearchRecord(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content;
    }
}
