// Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: only what the
// tabla screens use.
package com.facebook.ads;

/**
 * Declares nothing here, unlike the SDK's Ad, which has loadAd and destroy.
 */
public interface Ad {
}
