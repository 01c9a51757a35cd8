package com.renralio.fr.gramme;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The pages' shared action bar work: the menu extras and the theme.
 */
final class ActionBarHelper {

	static void inflateMenuExtras(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.menu_extras, menu);
	}

	// True when the item was handled here.
	static boolean handleMenuItem(Activity activity, MenuItem item) {
		if (item.getItemId() == R.id.about) {
			activity.showDialog(0);
			return true;
		}
		return false;
	}

	static void setupActionBar(ActionBar ab, boolean homeAsUp, Drawable background) {
		ab.setDisplayHomeAsUpEnabled(homeAsUp);
		ab.setBackgroundDrawable(background);
	}

	static int getThemeIndex(Activity activity) {
		return PreferenceManager.getDefaultSharedPreferences(activity).getInt("theme_index", 0);
	}

	static void applyActionBarTheme(Activity activity, ActionBar ab, int themeIndex) {
		ab.setTitle(activity.getTitle());
		applyThemeIndex(ab, themeIndex);
	}

	// Colours the current title with the theme's entry; onStart passes the bar unchecked, so null is
	// skipped.
	static void applyThemeIndex(ActionBar ab, int themeIndex) {
		if (ab == null) return;
		TypedArray colors = ab.getThemedContext().getResources().obtainTypedArray(R.array.theme_colors);
		SpannableString title = new SpannableString(ab.getTitle().toString());
		title.setSpan(new ForegroundColorSpan(colors.getColor(themeIndex, Color.WHITE)), 0, title.length(), 0);
		colors.recycle();
		ab.setTitle(title);
	}

}
