package com.renralio.fr.gramme;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download of Custompage348164 to the system as a view of its URL.
 */
class Page348164DownloadListener implements DownloadListener {

	private final Custompage348164 activity;

	Page348164DownloadListener(Custompage348164 activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

}
