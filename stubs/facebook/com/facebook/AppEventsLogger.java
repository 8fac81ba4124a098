// Stand-in for Facebook's SDK 3 (sign-in and sharing service), used because the real SDK can't be
// had here. App activation is reported nowhere: both calls do nothing.
package com.facebook;

import android.content.Context;

public class AppEventsLogger {
    /**
     * In the SDK, this call logs an app-activation event for Facebook's app analytics.
     */
    public static void activateApp(Context context) {
    }

    public static void deactivateApp(Context context) {
    }
}
