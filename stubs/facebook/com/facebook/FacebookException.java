// Stand-in for Facebook's SDK 3 (sign-in and sharing service), used because the real SDK can't be
// had here. The error a stand-in dialog completes with when it can't do its work.
package com.facebook;

public class FacebookException extends RuntimeException {
    /**
     * Only the message constructor is here; the SDK's FacebookException also takes a cause or
     * format arguments.
     */
    public FacebookException(String message) {
        super(message);
    }
}
