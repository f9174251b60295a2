// Stand-in for the User Messaging Platform (UMP) SDK (not served from a public registry),
// written for this project; it does only what the app's calls need.
package com.google.android.ump;

/** An error from a consent request or form. */
public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
