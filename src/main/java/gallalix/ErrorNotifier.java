package gallalix;

import com.duapps.ad.AdError;

/**
 * Delivers an error to the current callback on the main thread. The error is dropped if none is
 * set.
 */
class ErrorNotifier implements Runnable {
    final AdRequestListener outer;
    final AdError error;

    ErrorNotifier(AdRequestListener outer, AdError error) {
        this.outer = outer;
        this.error = error;
    }

    @Override
    public void run() {
        AdCallback callback = this.outer.owner.listener;
        if(callback != null) {
            callback.onAdError(this.error);
        }
    }
}
