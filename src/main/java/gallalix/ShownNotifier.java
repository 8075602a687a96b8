package gallalix;

/**
 * Calls onAdDismissed on the current callback, if any, on the main thread.
 */
class ShownNotifier implements Runnable {
    final AdRequestListener outer;

    ShownNotifier(AdRequestListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        AdCallback callback = this.outer.owner.listener;
        if(callback != null) {
            callback.onAdDismissed();
        }
    }
}
