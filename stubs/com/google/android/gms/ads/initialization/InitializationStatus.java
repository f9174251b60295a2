// Stand-in for the Google Mobile Ads SDK (not served from a public registry),
// written for this project; it does only what the app's calls need.
package com.google.android.gms.ads.initialization;

/** The result of start-up; the app reads nothing from it. */
public interface InitializationStatus {
}
