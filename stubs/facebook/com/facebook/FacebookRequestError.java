// Stand-in for Facebook's SDK 3 (sign-in and sharing service), used because the real SDK can't be
// had here. Says why a stand-in Request was refused (not logged in, permission missing).
package com.facebook;

public class FacebookRequestError {
    private final String errorMessage;

    /**
     * Only a message is kept; the SDK's error also carries an error code, a type and a category.
     */
    public FacebookRequestError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
