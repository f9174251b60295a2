// Stand-in for the Google Mobile Ads SDK (not served from a public registry),
// written for this project; it does only what the app's calls need.
package com.google.android.gms.ads;

/** An error with a code and a message. */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
