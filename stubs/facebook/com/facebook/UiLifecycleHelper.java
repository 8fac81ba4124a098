// Stand-in for Facebook's SDK 3 (sign-in and sharing service), used because the real SDK can't be
// had here. Makes the active session on first use and keeps the activity's callback registered
// with the active session, whichever it is, from onCreate to onDestroy; there are no login
// screens, so the other hooks do nothing.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {
    private final Session.StatusCallback callback;

    public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
        Session session = Session.getActiveSession();
        boolean created = session == null;
        if (created)
            session = Session.newActiveSession();
        session.addHelperCallback(callback);
        if (created && callback != null)
            callback.call(session, session.getState(), null);
    }

    /**
     * The SDK's helper adds its callback to the active session here and removes it in onPause.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * The SDK's helper forwards the result to the active session here, which completes logins and
     * permission requests.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, FacebookDialog.Callback dialogCallback) {
    }

    public void onDestroy() {
        Session session = Session.getActiveSession();
        if (session != null)
            session.removeHelperCallback(callback);
    }
}
