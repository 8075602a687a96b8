/*
 * Collects the trending request's parameters through setters and joins them into one query string
 * in build; a count or icon size that was never set goes out as 0.
 */
package gallalix;

import android.net.Uri;

/**
 * Builds the query of a trending request.
 */
public class BuzzRequestBuilder {
    private final String appId;
    private final String type;
    private int count;
    private int iconWidth;
    private int iconHeight;
    private String sid;

    public BuzzRequestBuilder(String appId, String type) {
        this.appId = appId;
        this.type = type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIconSize(int width, int height) {
        this.iconWidth = width;
        this.iconHeight = height;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * The query, without the leading '?', its values URL-encoded.
     */
    public String build() {
        // The ints go in as they are; only appId, type and sid pass through Uri.encode, so a type
        // of "a b" is sent as "a%20b".
        return "appid=" + Uri.encode(appId) + "&type=" + Uri.encode(type) + "&count=" + count
                + "&iconw=" + iconWidth + "&iconh=" + iconHeight + "&sid=" + Uri.encode(sid);
    }
}
