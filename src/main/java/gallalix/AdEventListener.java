/*
 * Receives ad results: a loaded ad, or an error or dismissal by type.
 */
package gallalix;

import com.duapps.ad.AdError;

interface AdEventListener {
    void onAdLoaded(AdData data);

    void onAdError(AdType type, AdError error);

    void onAdDismissed(AdType type);
}
