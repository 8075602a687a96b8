/*
 * Serves ads for one slot from an AdDownloadManager cache. load() answers at once with a network
 * error or a cached ad. With an empty cache it queues message 100, and the background handler
 * thread polls the manager every 10 ms until an ad appears, the manager reports blocked, the
 * slot's timeout passes or stopped is set. Results go out through AdRequestListener.
 */
package gallalix;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;

import com.duapps.ad.AdError;
import com.duapps.ad.IDuAdController;

/**
 * 内部广告加载器
 */
public class AdRequestLoader implements Handler.Callback, IDuAdController {
    private static final String TAG = AdRequestLoader.class.getSimpleName();
    /**
     * Volatile because load() and destroy() write it on the caller's thread while waitForAd reads
     * it on the handler thread.
     */
    private volatile boolean stopped; //加载是否停止
    private HandlerThread handlerThread;
    private Handler handler;
    //广告加载结果回调
    private AdEventListener adListener = new AdRequestListener(this);

    /**
     * Read by AdRequestListener and the notifiers at delivery time; when it is null, results are
     * not passed on.
     */
    AdCallback listener;
    private Context context;
    private int adSlot;

    private AdDownloadManager adManager;

    public AdRequestLoader(Context context, int adSlot) {
        this.context = context;
        this.adSlot = adSlot;
        init();
    }

    private void init() {
        adManager = new AdDownloadManager(context, adSlot, -1);
        handlerThread = new HandlerThread("adRequest", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), this);
    }

    public void setListener(AdCallback listener) {
        this.listener = listener;
    }

    @Override
    public void setPriority(String[] sources) {
    }

    @Override
    public void fill() {
        //请求广告
        if (adManager != null)
            adManager.refresh();
    }

    @Override
    public void load() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            adListener.onAdError(AdType.DEFAULT, AdError.NETWORK_ERROR);
            return;
        }
        stopped = false;
        //检测是否存在有效的缓存广告，存在直接回调返回，否则在后台线程等待广告加载
        int validCount = adManager.getValidCount();
        // A negative count takes neither branch and reports nothing. Both flags are cleared before
        // queuing, so a blocked flag left by an earlier load does not end the new wait at once,
        // and a refresh can be started again.
        if (validCount == 0) {
            //没有广告则拉取广告
            adManager.refreshRequested = false;
            adManager.blocked = false;
            handler.sendEmptyMessage(100);
        } else if (validCount > 0) {
            AdData ad = adManager.getCachedAd();
            if (ad != null) {
                adListener.onAdLoaded(ad);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                // Removes other queued load messages, so several quick load() calls lead to one
                // wait. Messages sent while the wait runs stay queued and run after it.
                handler.removeMessages(100);
                waitForAd();
                break;
        }
        return false;
    }

    private void waitForAd() {
        long startLoadTime = SystemClock.elapsedRealtime();
        while (!stopped) {
            SystemClock.sleep(10);
            //处理广告超时的情况
            long ttl = SystemClock.elapsedRealtime() - startLoadTime;
            // The timeout is read again on every poll. With a 3000 ms timeout, the loop gives up
            // after roughly 300 polls.
            if (ttl > AdTimeouts.getLoadTimeout(context, adSlot)) {
                //超时
                adListener.onAdError(AdType.DEFAULT, AdError.TIME_OUT_ERROR);
                break;
            }
            //处理广告预加载过程中堵塞的情况
            if (adManager.blocked) {
                adListener.onAdError(AdType.DEFAULT, AdError.TIME_OUT_ERROR);
                break;
            }
            //处理缓存池没有缓存广告的情况
            DebugLog.d(TAG, "validCount:" + adManager.getValidCount() + ",ttl-->" + ttl);
            int validCount = adManager.getValidCount();
            if (validCount <= 0) {
                // Starts a refresh only when none is running or requested, so polling does not
                // start one every 10 ms.
                if (!adManager.refreshing && !adManager.refreshRequested) {
                    //立即刷新广告
                    adManager.refresh();
                    DebugLog.d(TAG, "mDlManager is refreshing!");
                }
                continue;
            }
            AdData ad = adManager.getCachedAd();
            // A null ad despite a positive count keeps the loop polling.
            if (ad != null) {
                adListener.onAdLoaded(ad);
                DebugLog.d(TAG, "onAdLoaded in load method");
                break;
            }
        }
    }

    @Override
    public void clearCache() {
        if (adManager != null)
            adManager.clearCache();
    }

    @Override
    public void destroy() {
        // Ends the waitForAd loop on its next poll and then the handler thread. No further
        // callbacks are sent from it.
        stopped = true;
        // quit also discards load messages still queued on this thread.
        handlerThread.quit();
        if (adManager != null) {
            adManager.destroy();
        }
    }
}
