package com.renralio.fr.gramme;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the refresh item's progress view while a page of Custompage348172 loads.
 */
class Page348172WebClient extends WebViewClient {

	private final Custompage348172 activity;

	Page348172WebClient(Custompage348172 activity) {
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
