package gallalix;

import android.content.Context;
import android.net.Uri;

public final class SearchHelper {
    private SearchHelper() {
    }

    /**
     * The trending app id (setting buzz_app_id); empty means no trending.
     */
    public static String getBuzzAppId(Context context) {
        return AdTimeouts.prefs(context).getString("buzz_app_id", "");
    }

    /**
     * The url's q parameter.
     */
    public static String getSearchQuery(Context context, String url) {
        return Uri.parse(url).getQueryParameter("q");
    }
}
