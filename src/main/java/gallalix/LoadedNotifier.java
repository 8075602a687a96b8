package gallalix;

/**
 * Delivers a loaded ad on the main thread. If no callback is set, the ad is released instead.
 */
class LoadedNotifier implements Runnable {
    final AdRequestListener outer;
    final AdData ad;

    LoadedNotifier(AdRequestListener outer, AdData ad) {
        this.outer = outer;
        this.ad = ad;
    }

    @Override
    public void run() {
        AdCallback callback = this.outer.owner.listener;
        if(callback != null) {
            callback.onAdLoaded(this.ad);
        } else {
            this.ad.release();
        }
    }
}
