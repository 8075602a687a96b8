/*
 * Runnable that tells the loader's current callback, if one is set, that the ad was dismissed.
 */
package gallalix;

class ShownNotifier implements Runnable {
    final AdRequestListener requestListener;

    ShownNotifier(AdRequestListener requestListener) {
        this.requestListener = requestListener;
    }

    @Override
    public void run() {
        AdCallback callback = this.requestListener.owner.listener;
        if(callback != null) {
            callback.onAdDismissed();
        }
    }
}
