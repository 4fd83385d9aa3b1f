// Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: only what the
// tabla screens use. There is no ad network, so an interstitial never loads and nothing is shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }

    /**
     * Drops the listener, so none of its callbacks ever run, unlike the SDK.
     */
    public void setAdListener(InterstitialAdListener listener) {
    }
}
