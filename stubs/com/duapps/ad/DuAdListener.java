/*
 * Stand-in for the ad library's native-ad listener.
 */
package com.duapps.ad;

public interface DuAdListener {
    void onError(DuNativeAd ad, AdError error);

    void onClick(DuNativeAd ad);

    void onAdLoaded(DuNativeAd ad);
}
