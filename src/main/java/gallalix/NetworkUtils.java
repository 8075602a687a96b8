package gallalix;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A server answered with a status other than 200. */
    static final class HttpStatusException extends IOException {
        final int status;

        HttpStatusException(int status) {
            super("status " + status);
            this.status = status;
        }
    }

    /**
     * GETs {@code <url>?<query>}, the url read from the setting urlKey, and reads its JSON answer.
     * An unset url, an unreachable server, a status other than 200 or an unreadable answer throws.
     */
    static JSONObject fetchJson(Context context, String urlKey, String query) throws IOException, JSONException {
        String url = AdTimeouts.prefs(context).getString(urlKey, null);
        if (TextUtils.isEmpty(url)) {
            throw new IOException("no " + urlKey + " set");
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url + "?" + query).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new HttpStatusException(conn.getResponseCode());
            }
            try (InputStream in = conn.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } finally {
            conn.disconnect();
        }
    }
}
