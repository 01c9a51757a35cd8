package com.renralio.fr.gramme;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Finds a named theme's action bar background among the drawables.
 */
class ThemeHelper {

	Drawable resolveTheme(Context context, String name) {
		Resources res = context.getResources();
		return res.getDrawable(res.getIdentifier(name, "drawable", context.getPackageName()));
	}

}
