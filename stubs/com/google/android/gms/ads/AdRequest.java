// Stand-in for the Google Mobile Ads SDK (not served from a public registry),
// written for this project; it does only what the app's calls need.
package com.google.android.gms.ads;

/** A request for an ad; it carries nothing here. */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
