package gallalix;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The ad pool of one slot, filled from the ad server named by the ad_url setting.
 */
class AdDownloadManager {
    private static final String TAG = AdDownloadManager.class.getSimpleName();
    private final Context context;
    private final int slot;
    private final int count;
    private final List<AdData> pool = new ArrayList<>();
    private volatile boolean destroyed;

    /** A fetch failed: no ad_url, no server, a status other than 200 or an unreadable answer. */
    volatile boolean blocked;
    volatile boolean refreshing;
    volatile boolean refreshRequested;

    /**
     * @param count ads asked for per fetch; -1 leaves it to the server.
     */
    AdDownloadManager(Context context, int slot, int count) {
        this.context = context;
        this.slot = slot;
        this.count = count;
    }

    synchronized void refresh() {
        if (destroyed || refreshing) {
            return;
        }
        refreshRequested = true;
        refreshing = true;
        blocked = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch();
                } catch (Exception e) {
                    DebugLog.e(TAG, "ad fetch failed for slot " + slot, e);
                    blocked = true;
                } finally {
                    refreshing = false;
                }
            }
        }, "adFetch").start();
    }

    private void fetch() throws Exception {
        JSONArray ads = NetworkUtils.fetchJson(context, "ad_url",
                "sid=" + slot + (count > 0 ? "&count=" + count : "")).getJSONArray("ads");
        List<AdData> fetched = new ArrayList<>();
        for (int i = 0; i < ads.length(); i++) {
            JSONObject ad = ads.getJSONObject(i);
            fetched.add(new AdData(ad.getString("title"), ad.optString("desc")));
        }
        synchronized (pool) {
            if (!destroyed) {
                pool.addAll(fetched);
            }
        }
    }

    int getValidCount() {
        int valid = 0;
        synchronized (pool) {
            for (AdData ad : pool) {
                if (ad.isValid()) {
                    valid++;
                }
            }
        }
        return valid;
    }

    /**
     * Takes out the oldest valid ad, dropping released ones on the way; null when none is left.
     */
    AdData getCachedAd() {
        synchronized (pool) {
            Iterator<AdData> it = pool.iterator();
            while (it.hasNext()) {
                AdData ad = it.next();
                it.remove();
                if (ad.isValid()) {
                    return ad;
                }
            }
        }
        return null;
    }

    void clearCache() {
        synchronized (pool) {
            for (AdData ad : pool) {
                ad.release();
            }
            pool.clear();
        }
    }

    void destroy() {
        synchronized (pool) {
            destroyed = true;
            clearCache();
        }
    }
}
