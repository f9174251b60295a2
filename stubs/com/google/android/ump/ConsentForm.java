// Stand-in for the User Messaging Platform (UMP) SDK (not served from a public registry),
// written for this project; it does only what the app's calls need.
package com.google.android.ump;

/** Only holds the listener type; no form is ever shown here. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
