package com.renralio.fr.gramme;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

/**
 * Stand-in for the app's add-on hooks, such as an ad banner placed in a page's content layout by
 * LayoutMode. That service is not rebuilt here, so each hook only logs the page's event.
 */
final class ActivityEvents {

	private static final String TAG = "ActivityEvents";

	static void onBack(Activity activity) {
		Log.i(TAG, "back " + activity.getLocalClassName());
	}

	static void onStarted(Activity activity) {
		Log.i(TAG, "started " + activity.getLocalClassName());
	}

	static void onResumed(Activity activity) {
		Log.i(TAG, "resumed " + activity.getLocalClassName());
	}

	static void onPaused(Activity activity) {
		Log.i(TAG, "paused " + activity.getLocalClassName());
	}

	static void onStopped(Activity activity) {
		Log.i(TAG, "stopped " + activity.getLocalClassName());
	}

	static void onDestroyed(Activity activity) {
		Log.i(TAG, "destroyed " + activity.getLocalClassName());
	}

	// With NONE the layout stays as it is.
	static void initLayout(Activity activity, LinearLayout contentLayout, LayoutMode layoutMode) {
		Log.i(TAG, "layout " + layoutMode + " " + activity.getLocalClassName());
	}

}
