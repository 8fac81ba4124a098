// Stand-in for Facebook's SDK 3 (sign-in and sharing service), used because the real SDK can't be
// had here. Marks a refused login or permission; the stand-in always grants, so never throws it.
package com.facebook;

public class FacebookAuthorizationException extends FacebookException {
    /**
     * Only the message constructor is here; the SDK's class also takes a cause or format
     * arguments.
     */
    public FacebookAuthorizationException(String message) {
        super(message);
    }
}
