/*
 * Stand-in for the ad service's native ad. It drives the project's own AdRequestLoader for its
 * slot, as that loader's AdCallback, and hands results on to its DuAdListener.
 */
package com.duapps.ad;

import android.content.Context;

import gallalix.AdCallback;
import gallalix.AdData;
import gallalix.AdRequestLoader;

public class DuNativeAd implements AdCallback {
    private final AdRequestLoader loader;
    private DuAdListener listener;
    private AdData lastAd;
    private AdData cachedAd;

    public DuNativeAd(Context context, int sid, int cacheSize) {
        loader = new AdRequestLoader(context, sid);
        loader.setListener(this);
    }

    public void setMobulaAdListener(DuAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        loader.load();
    }

    public AdData getDuAdData() {
        return lastAd;
    }

    /**
     * An ad that arrived while no listener was set, handed out once; else null.
     */
    public AdData getCacheAd() {
        AdData ad = cachedAd;
        cachedAd = null;
        return ad;
    }

    public void destroy() {
        loader.destroy();
    }

    @Override
    public void onAdLoaded(AdData ad) {
        lastAd = ad;
        if (listener != null) {
            listener.onAdLoaded(this);
        } else {
            cachedAd = ad;
        }
    }

    @Override
    public void onAdError(AdError error) {
        if (listener != null) {
            listener.onError(this, error);
        }
    }

    @Override
    public void onAdDismissed() {
    }
}
