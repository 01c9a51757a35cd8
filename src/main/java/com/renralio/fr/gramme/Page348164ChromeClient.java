package com.renralio.fr.gramme;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers a geolocation prompt of Custompage348164 with the page's own setting.
 */
class Page348164ChromeClient extends WebChromeClient {

	private final Custompage348164 activity;

	Page348164ChromeClient(Custompage348164 activity) {
		this.activity = activity;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		callback.invoke(origin, activity.geolocationEnabled, false);
	}

}
