// Stand-in for Facebook's SDK 3 (sign-in and sharing service), used because the real SDK can't be
// had here. App activation is not reported anywhere; it is only logged.
package com.facebook;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
    public static void activateApp(Context context) {
        Log.d("Facebook", "app activated: " + context.getClass().getSimpleName());
    }

    public static void deactivateApp(Context context) {
        Log.d("Facebook", "app deactivated: " + context.getClass().getSimpleName());
    }
}
