package com.renralio.fr.gramme;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers a geolocation prompt of Custompage348184 with the page's own setting.
 */
class Page348184ChromeClient extends WebChromeClient {

	private final Custompage348184 activity;

	Page348184ChromeClient(Custompage348184 activity) {
		this.activity = activity;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		callback.invoke(origin, activity.geolocationEnabled, false);
	}

}
