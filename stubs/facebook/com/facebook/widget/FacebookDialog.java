// Stand-in for Facebook's SDK 3 (sign-in and sharing service), used because the real SDK can't be
// had here. Only the callback types; the stand-in opens no share dialogs, so nothing calls them.
package com.facebook.widget;

import android.os.Bundle;

public class FacebookDialog {

    public interface Callback {
        void onError(PendingCall pendingCall, Exception error, Bundle data);

        void onComplete(PendingCall pendingCall, Bundle data);
    }

    /**
     * Empty here; the SDK's PendingCall is Parcelable and carries the call id and the request
     * intent.
     */
    public static class PendingCall {
    }
}
