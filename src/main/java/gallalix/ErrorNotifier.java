/*
 * Runnable handed to ThreadUtils.runOnMainThread that reports a load error to the loader's
 * callback, read when it runs; it does nothing if that callback is null.
 */
package gallalix;

import com.duapps.ad.AdError;

class ErrorNotifier implements Runnable {
    final AdRequestListener requestListener;
    final AdError error;

    ErrorNotifier(AdRequestListener requestListener, AdError error) {
        this.requestListener = requestListener;
        this.error = error;
    }

    @Override
    public void run() {
        AdCallback callback = this.requestListener.owner.listener;
        if(callback != null) {
            callback.onAdError(this.error);
        }
    }
}
