package com.renralio.fr.gramme;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toolbar;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android's launcher does, with Robolectric as its host: each MAIN/LAUNCHER entry
 * of the manifest is started with its intent, and what its screen holds is printed. Run it with
 * mvn -B test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void launch() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
			Intent intent = new Intent(main).setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
			SherlockActivity page = Robolectric
					.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(SherlockActivity.class), intent)
					.setup().get();
			System.out.println(entry.activityInfo.name);
			System.out.println("  action bar: " + page.getSupportActionBar().getTitle());
			System.out.println("  web view:   " + shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
			Menu menu = optionsMenu(page);
			for (int i = 0; i < menu.size(); i++) {
				System.out.println("  menu:       " + menu.getItem(i).getTitle());
			}
		}
	}

	// The options menu as the action bar shows it.
	static Menu optionsMenu(Activity activity) {
		return toolbar(activity.getWindow().getDecorView()).getMenu();
	}

	private static Toolbar toolbar(View view) {
		if (view instanceof Toolbar) return (Toolbar) view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Toolbar found = toolbar(((ViewGroup) view).getChildAt(i));
				if (found != null) return found;
			}
		}
		return null;
	}

}
