/*
 * Relays load results to the owning AdRequestLoader's current AdCallback. If ThreadUtils reports
 * the main thread, it calls the callback directly; otherwise it hands a notifier to
 * runOnMainThread, and that notifier reads the callback when it runs.
 */
package gallalix;

import com.duapps.ad.AdError;

class AdRequestListener implements AdEventListener {
    final AdRequestLoader owner;

    AdRequestListener(AdRequestLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(AdData data) {
        if(ThreadUtils.isMainThread()) {
            AdCallback callback = this.owner.listener;
            if(callback != null) {
                callback.onAdLoaded(data);
            }
        } else {
            ThreadUtils.runOnMainThread(new LoadedNotifier(this, data));
        }

    }

    @Override
    public void onAdError(AdType type, AdError error) {
        // Errors of any type other than DEFAULT are dropped.
        if(AdType.DEFAULT.equals(type)) {
            if(ThreadUtils.isMainThread()) {
                AdCallback callback = this.owner.listener;
                if(callback != null) {
                    callback.onAdError(error);
                }
            } else {
                ThreadUtils.runOnMainThread(new ErrorNotifier(this, error));
            }
        }
    }

    @Override
    public void onAdDismissed(AdType type) {
        // This is always handed off, even when already on the main thread, and the type is
        // ignored.
        ThreadUtils.runOnMainThread(new ShownNotifier(this));
    }
}
