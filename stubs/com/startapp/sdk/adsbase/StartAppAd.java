// Stand-in for the StartApp ad SDK, which is not rebuilt here: only what the tabla screens use.
// There is no ad network, so no ad is ever shown.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public static void showAd(Context context) {
    }

    public void onBackPressed() {
    }
}
