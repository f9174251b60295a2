// Stand-in for the Google Mobile Ads SDK (not served from a public registry),
// written for this project; it does only what the app's calls need.
package com.google.android.gms.ads;

/** Banner events; override the ones wanted. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
