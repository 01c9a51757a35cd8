/*
 * Shows one web page in an activity with an action bar, and keeps the WebView in step with the
 * activity lifecycle. onCreate themes the action bar, configures the WebView, and chooses what to
 * show: an asset page named by the launching intent, then saved history, then a default URL from
 * resources. The lifecycle callbacks report to ActivityEvents, and onPause and onResume also pause
 * the WebView and cookie sync. The options menu has a refresh item that reloads the page.
 */
package com.renralio.fr.gramme;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Custompage348172 extends SherlockActivity {

	/**
	 * Static, so every instance of this activity shares one helper; onCreate uses it to resolve
	 * the "classic" action bar theme.
	 */
	private static ThemeHelper themeHelper = new ThemeHelper();

	WebView webView;

	/**
	 * -1 means not yet resolved; onCreate fills it once, and onStart reapplies it on every start.
	 */
	int themeIndex = -1;

	private int pendingCount = -1;

	/**
	 * Stays null until onCreateOptionsMenu runs, so showProgress and hideProgress check it first.
	 */
	private MenuItem refreshItem;

	boolean enabledByDefault = true;
	boolean showProgressOnMenu = false;
	boolean geolocationEnabled = false;
	private boolean zoomControlsEnabled = true;

	// Calls a no-argument WebView method by name; failures are ignored.
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				WebView.class.getMethod(methodName).invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	protected final void showProgress() {
		if (refreshItem != null) refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}

	protected final void hideProgress() {
		if (refreshItem != null) refreshItem.setActionView(null);
	}

	@Override
	public void onBackPressed() {
		ActivityEvents.onBack(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custompage348172);

		if (themeIndex == -1) themeIndex = ActionBarHelper.getThemeIndex(this);
		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			ActionBarHelper.setupActionBar(ab, false, themeHelper.resolveTheme(this, "classic"));
			ActionBarHelper.applyActionBarTheme(this, ab, themeIndex);
		}

		// Must run before onPause and onResume call CookieSyncManager.getInstance().
		CookieSyncManager.createInstance(this);

		// The layout must contain webView1, because onKeyDown and onSaveInstanceState use the
		// field without a null check.
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Page348172ChromeClient(this));
		if (geolocationEnabled) webView.getSettings().setGeolocationEnabled(true);
		webView.setWebViewClient(new Page348172WebClient(this));

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);

		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");

		webView.getSettings().setDomStorageEnabled(true);

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		// One flag controls all four zoom and viewport settings, so clearing it turns off pinch
		// zoom and overview layout together.
		webView.getSettings().setBuiltInZoomControls(zoomControlsEnabled);
		webView.getSettings().setSupportZoom(zoomControlsEnabled);

		webView.getSettings().setLoadWithOverviewMode(zoomControlsEnabled);
		webView.getSettings().setUseWideViewPort(zoomControlsEnabled);
		webView.setDownloadListener(new Page348172DownloadListener(this));

		String targetPage = "";
		Intent intent = getIntent();
		if (intent != null) {
			// getStringExtra returns null when the extra is absent, which is why the test below
			// checks for null; an empty string counts as absent too.
			targetPage = intent.getStringExtra("com.renralio.fr.gramme.NAVIGATION_PAGE");
		}

		if ((targetPage != null) && (!targetPage.equals(""))) {
			webView.loadUrl("file:///android_asset/Custompage348172" + targetPage);
		} else if (savedInstanceState != null) {
			// An explicit target page takes priority over saved history, so a recreated activity
			// that still carries the extra reloads that page.
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Custompage348172_webview_content));
		}

		LinearLayout contentLayout = (LinearLayout) findViewById(R.id.contentLayout);

		ActivityEvents.initLayout(this, contentLayout, LayoutMode.NONE);

		Tracker.trackScreen(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mi = getSupportMenuInflater();
		mi.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateMenuExtras(mi, menu);

		// Looked up after both inflations; if no item has the refresh id, the field stays null and
		// the progress helpers do nothing.
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnMenu) showProgress();

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityEvents.onDestroyed(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the web history and falls through to the default key handling
		// only when there is no history left.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) webView.reload();
			ret = true;
			break;
		default:
			ret = ActionBarHelper.handleMenuItem(this, item);
			if (!ret) ret = super.onOptionsItemSelected(item);
			break;
		}
		return ret;
	}

	@Override
	protected void onPause() {
		// The reverse of onResume: events and super first, then the WebView pauses and cookie sync
		// stops.
		ActivityEvents.onPaused(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);

	}

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityEvents.onResumed(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the WebView history into the bundle that onCreate restores from when no target
		// page is given.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityEvents.onStarted(this);
		ActionBarHelper.applyThemeIndex(getSupportActionBar(), themeIndex);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityEvents.onStopped(this);
	}

}
