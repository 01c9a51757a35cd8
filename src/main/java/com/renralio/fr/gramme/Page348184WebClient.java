package com.renralio.fr.gramme;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the refresh item's progress view while a page of Custompage348184 loads.
 */
class Page348184WebClient extends WebViewClient {

	private final Custompage348184 activity;

	Page348184WebClient(Custompage348184 activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The flag also serves a menu that is made after the load began.
		activity.showProgressOnMenu = true;
		activity.showProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.showProgressOnMenu = false;
		activity.hideProgress();
	}

}
