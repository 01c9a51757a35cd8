package com.renralio.fr.gramme;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers a geolocation prompt of Custompage348172 with the page's own setting.
 */
class Page348172ChromeClient extends WebChromeClient {

	private final Custompage348172 activity;

	Page348172ChromeClient(Custompage348172 activity) {
		this.activity = activity;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		callback.invoke(origin, activity.geolocationEnabled, false);
	}

}
