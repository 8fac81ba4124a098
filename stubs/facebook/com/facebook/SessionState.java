// Stand-in for Facebook's SDK 3 (sign-in and sharing service), used because the real SDK can't be
// had here. The states a stand-in Session moves through.
package com.facebook;

/**
 * Lacks the SDK's CREATED_TOKEN_LOADED, OPENING and CLOSED_LOGIN_FAILED states.
 */
public enum SessionState {
    CREATED,
    OPENED,
    OPENED_TOKEN_UPDATED,
    CLOSED
}
