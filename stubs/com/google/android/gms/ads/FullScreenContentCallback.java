// Stand-in for the Google Mobile Ads SDK (not served from a public registry),
// written for this project; it does only what the app's calls need.
package com.google.android.gms.ads;

/** Events of a full-screen ad; override the ones wanted. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
