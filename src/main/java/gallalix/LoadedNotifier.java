/*
 * Runnable handed to ThreadUtils.runOnMainThread that delivers a loaded ad to the loader's
 * callback, read at run time; with no callback set, the ad is released instead.
 */
package gallalix;

class LoadedNotifier implements Runnable {
    final AdRequestListener requestListener;
    final AdData ad;

    LoadedNotifier(AdRequestListener requestListener, AdData ad) {
        this.requestListener = requestListener;
        this.ad = ad;
    }

    @Override
    public void run() {
        AdCallback callback = this.requestListener.owner.listener;
        if(callback != null) {
            callback.onAdLoaded(this.ad);
        } else {
            this.ad.release();
        }
    }
}
