package com.renralio.fr.gramme;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download of Custompage348172 to the system as a view of its URL.
 */
class Page348172DownloadListener implements DownloadListener {

	private final Custompage348172 activity;

	Page348172DownloadListener(Custompage348172 activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

}
