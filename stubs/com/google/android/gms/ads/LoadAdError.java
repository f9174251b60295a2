// Stand-in for the Google Mobile Ads SDK (not served from a public registry),
// written for this project; it does only what the app's calls need.
package com.google.android.gms.ads;

/** The error given when an ad does not load. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
