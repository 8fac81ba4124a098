// Stand-in for the ad networks: interstitial ads can't be had here, so showing one only logs it.
package com.TalneTec.AirStrikeNoFear.android;

import android.app.Activity;
import android.util.Log;

public class Advertize
{
	private static Activity activity;

	/**
	 * Needs to run before handle_Message so the log can name the activity.
	 */
	public static void LoadSDks(Activity _activity)
	{
		activity = _activity;
	}

	public static void handle_Message()
	{
		// Before LoadSDks has run, the log says "no activity" instead.
		String shownIn = activity != null ? activity.getClass().getSimpleName() : "no activity";
		Log.i("Advertize", "interstitial ad shown in " + shownIn);
	}
}
