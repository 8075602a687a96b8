/*
 * Callback contract for ad load results, load errors and dismissal.
 */
package gallalix;

import com.duapps.ad.AdError;

public interface AdCallback {
    void onAdDismissed();

    void onAdError(AdError error);

    void onAdLoaded(AdData ad);
}
