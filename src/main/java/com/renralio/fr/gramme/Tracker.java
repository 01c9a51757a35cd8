package com.renralio.fr.gramme;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the app's analytics hook. The analytics service is not rebuilt here, so a screen view
 * is only logged with the page's name.
 */
final class Tracker {

	static void trackScreen(Activity activity) {
		Log.i("Tracker", "screen " + activity.getLocalClassName());
	}

}
