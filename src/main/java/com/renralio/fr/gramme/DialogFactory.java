/*
 * Builds the About dialog: the app name as title, the about text as message, and an OK button
 * whose null listener leaves it to close the dialog.
 */
package com.renralio.fr.gramme;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the pages' dialogs; id 0 is About.
 */
final class DialogFactory {

	static Dialog createDialog(Activity activity) {
		return new AlertDialog.Builder(activity).setTitle(R.string.app_name).setMessage(R.string.about_text)
				.setPositiveButton(android.R.string.ok, null).create();
	}

}
