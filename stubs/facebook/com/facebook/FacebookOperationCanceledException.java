// Stand-in for Facebook's SDK 3 (sign-in and sharing service), used because the real SDK can't be
// had here. Marks an operation the player cancelled; the stand-in never cancels on its own.
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {
    /**
     * Only the message constructor is here; the SDK's class also takes a cause or format
     * arguments.
     */
    public FacebookOperationCanceledException(String message) {
        super(message);
    }
}
