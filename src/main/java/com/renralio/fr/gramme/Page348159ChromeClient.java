package com.renralio.fr.gramme;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers a geolocation prompt of Custompage348159 with the page's own setting.
 */
class Page348159ChromeClient extends WebChromeClient {

	private final Custompage348159 activity;

	Page348159ChromeClient(Custompage348159 activity) {
		this.activity = activity;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		callback.invoke(origin, activity.geolocationEnabled, false);
	}

}
