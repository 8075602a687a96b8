/*
 * Fetches the trending list on a background thread and hands link views or an error back on the
 * main thread. load starts a thread that runs fetch. fetch reads the "buzz" array through
 * NetworkUtils.fetchJson, using request as the query string, such as one made by
 * BuzzRequestBuilder.build. It then posts a main-thread task that builds one linked TextView per
 * item. A failed fetch, or an answer with no buzz array, is logged and reported through
 * onBuzzError with a status code.
 */
package gallalix;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;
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
        try {
            // Throws when buzz_url is unset, the server can't be reached, the status isn't 200, or
            // the body isn't JSON or has no buzz array; each case goes to the catch below.
            final JSONArray items = NetworkUtils.fetchJson(context, "buzz_url", request).getJSONArray("buzz");
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The views are made inside the posted task, so they are created on the main
                    // thread, where the callback also receives them.
                    ArrayList<TextView> views = new ArrayList<>();
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.optJSONObject(i);
                        SpannableString text = new SpannableString(item.optString("query"));
                        // The span covers the whole query text, so the entire line links to the
                        // item's url.
                        text.setSpan(new URLSpan(item.optString("url")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        TextView view = new TextView(context);
                        view.setText(text);
                        views.add(view);
                    }
                    callback.onBuzzLoaded(views);
                }
            });
        } catch (Exception e) {
            // After logging, the status is derived from the exception: a 404 answer gives 404, a
            // body that isn't JSON gives 200, and an unset buzz_url or a refused connection gives
            // -1.
            DebugLog.e(TAG, "buzz fetch failed", e);
            // An unreadable answer came with status 200; a failed request has no status.
            final int code = e instanceof NetworkUtils.HttpStatusException
                    ? ((NetworkUtils.HttpStatusException) e).status : e instanceof JSONException ? HttpURLConnection.HTTP_OK : -1;
            // String.valueOf turns a null message into the text "null" instead of passing null to
            // the callback.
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
