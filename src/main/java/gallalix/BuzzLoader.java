package gallalix;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Fetches trending queries from the server named by the buzz_url setting.
 */
public class BuzzLoader {
    private static final String TAG = BuzzLoader.class.getSimpleName();

    /**
     * Fetches on a background thread; the callback is called on the main thread.
     */
    public void load(final Context context, final BuzzCallback callback, final String request) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(context, callback, request);
            }
        }, "buzzFetch").start();
    }

    private void fetch(final Context context, final BuzzCallback callback, String request) {
        int status = -1;
        try {
            String buzzUrl = AdTimeouts.prefs(context).getString("buzz_url", null);
            if (TextUtils.isEmpty(buzzUrl)) {
                throw new IllegalStateException("no buzz_url set");
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(buzzUrl + "?" + request).openConnection();
            final JSONArray items;
            try {
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                status = conn.getResponseCode();
                if (status != 200) {
                    throw new IllegalStateException("status " + status);
                }
                try (InputStream in = conn.getInputStream()) {
                    items = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("buzz");
                }
            } finally {
                conn.disconnect();
            }
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ArrayList<TextView> views = new ArrayList<>();
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.optJSONObject(i);
                        SpannableString text = new SpannableString(item.optString("query"));
                        text.setSpan(new URLSpan(item.optString("url")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        TextView view = new TextView(context);
                        view.setText(text);
                        views.add(view);
                    }
                    callback.onBuzzLoaded(views);
                }
            });
        } catch (Exception e) {
            DebugLog.e(TAG, "buzz fetch failed", e);
            final int code = status;
            final String message = String.valueOf(e.getMessage());
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onBuzzError(code, message);
                }
            });
        }
    }
}
