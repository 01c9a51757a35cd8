/*
 * Runs the same Robolectric tests once for each of the four page activities, with the activity
 * class as the sole parameter. Each test starts a fresh page through start, which builds the
 * activity from an intent and drives it to the resumed state, then reaches its web view through
 * the shadow that web returns. The tests act through that shadow, the menu, key events and the
 * controller's lifecycle calls, and check loaded URLs, history, progress views, dialogs, started
 * intents, title spans and log lines. The expected URLs all sit under the page's own asset folder,
 * named after its simple class name.
 */
package com.renralio.fr.gramme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What each page does, tested on all four pages.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PagesTest {

	@Parameters(name = "{0}")
	public static Collection<Object[]> pages() {
		// Each row holds one activity class, and the "{0}" name labels every run with that class.
		return Arrays.asList(new Object[][] { { Custompage348159.class }, { Custompage348164.class },
				{ Custompage348172.class }, { Custompage348184.class } });
	}

	private final Class<? extends SherlockActivity> page;
	private final String assets;

	public PagesTest(Class<? extends SherlockActivity> page) {
		this.page = page;
		this.assets = "file:///android_asset/" + page.getSimpleName();
	}

	private ActivityController<? extends SherlockActivity> start(String navigationPage) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), page);
		// Null leaves the extra off, while an empty string is still put, which lets the navigation
		// test check that "" falls back to index.html.
		if (navigationPage != null) intent.putExtra("com.renralio.fr.gramme.NAVIGATION_PAGE", navigationPage);
		// setup() runs create, start, postCreate, resume and makes the window visible, so the web
		// view has already loaded by the time a test looks.
		return Robolectric.buildActivity(page, intent).setup();
	}

	private static ShadowWebView web(Activity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.webView1));
	}

	@Test
	public void opensOnItsStartPage() throws Exception {
		Activity activity = start(null).get();
		assertEquals(assets + "/index.html", web(activity).getLastLoadedUrl());
		// open throws if the asset is missing, which fails the test; close releases the stream.
		activity.getAssets().open(page.getSimpleName() + "/index.html").close();
		assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.contains(page.getSimpleName()));
	}

	@Test
	public void navigationPageOpensSubPageAndEmptyFallsThrough() {
		assertEquals(assets + "/more.html", web(start("/more.html").get()).getLastLoadedUrl());
		assertEquals(assets + "/index.html", web(start("").get()).getLastLoadedUrl());
	}

	@Test
	public void recreationRestoresHistoryAndViewState() {
		ActivityController<? extends SherlockActivity> controller = start(null);
		web(controller.get()).pushEntryToHistory(assets + "/index.html");
		web(controller.get()).pushEntryToHistory(assets + "/more.html");
		Bundle saved = new Bundle();
		controller.saveInstanceState(saved);
		// The bundle is only checked here; recreate saves and restores state on its own.
		assertNotNull(saved.getBundle("android:viewHierarchyState"));
		controller.recreate();
		WebView restored = (WebView) controller.get().findViewById(R.id.webView1);
		assertEquals(assets + "/more.html", restored.getOriginalUrl());
		// Two entries were pushed, so the restored view must still have one to go back to.
		assertTrue(restored.canGoBack());
	}

	@Test
	public void backWalksHistoryThenCloses() {
		Activity activity = start(null).get();
		web(activity).pushEntryToHistory(assets + "/index.html");
		web(activity).pushEntryToHistory(assets + "/more.html");
		pressBack(activity);
		assertEquals(1, web(activity).getGoBackInvocations());
		assertFalse(activity.isFinishing());
		// After the first goBack only one entry is left, so this press must not call goBack again
		// and must finish the page instead.
		pressBack(activity);
		assertEquals(1, web(activity).getGoBackInvocations());
		assertTrue(activity.isFinishing());
		assertTrue(ShadowLog.getLogsForTag("ActivityEvents").stream().anyMatch(log -> log.msg.startsWith("back ")));
	}

	private static void pressBack(Activity activity) {
		// A full press: the down event followed by the up event.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void refreshReloadsAndLoadsShowProgress() {
		Activity activity = start(null).get();
		// clickMenuItem returns true only when the page reports the item as handled.
		assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
		assertEquals(1, web(activity).getReloadInvocations());

		WebView webView = activity.findViewById(R.id.webView1);
		// Calling the client directly sets the page's progress flag and shows the progress view
		// without a real load.
		web(activity).getWebViewClient().onPageStarted(webView, assets + "/index.html", null);
		assertNotNull(refreshItem(activity).getActionView());
		// A menu made while the page loads shows progress too.
		activity.invalidateOptionsMenu();
		// Lets the queued menu rebuild run, so the check sees the new menu made while the flag is
		// still set.
		shadowOf(activity.getMainLooper()).idle();
		assertNotNull(refreshItem(activity).getActionView());
		web(activity).getWebViewClient().onPageFinished(webView, assets + "/index.html");
		assertNull(refreshItem(activity).getActionView());
	}

	private static MenuItem refreshItem(Activity activity) {
		// Reads the menu from the toolbar that Launcher finds in the window.
		return Launcher.optionsMenu(activity).findItem(R.id.refresh);
	}

	@Test
	public void aboutShowsDialogAndOtherItemsAreNotHandled() {
		Activity activity = start(null).get();
		// The web view's id is no menu item, so the click is not handled and no dialog may appear.
		assertFalse(shadowOf(activity).clickMenuItem(R.id.webView1));
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.about_text), shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void downloadIsHandedToTheSystem() {
		Activity activity = start(null).get();
		String url = "https://example.com/file.pdf";
		web(activity).getDownloadListener().onDownloadStart(url, "agent", "attachment", "application/pdf", 10);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(url, view.getDataString());
	}

	@Test
	public void titleTakesTheStoredThemeColourAtCreateAndStart() {
		// commit writes before the page starts, so create reads index 1.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("theme_index", 1).commit();
		ActivityController<? extends SherlockActivity> controller = start(null);
		// The expected colour is entry 1 of theme_colors, with 0 if that entry has no colour.
		int colour = RuntimeEnvironment.getApplication().getResources().obtainTypedArray(R.array.theme_colors)
				.getColor(1, 0);
		assertEquals(colour, titleColour(controller.get()));
		// A plain title has no span, so the check after restart passes only if start colours the
		// title again.
		controller.get().getSupportActionBar().setTitle("plain");
		controller.pause().stop().restart();
		assertEquals(colour, titleColour(controller.get()));
	}

	private static int titleColour(SherlockActivity activity) {
		Spanned title = (Spanned) activity.getSupportActionBar().getTitle();
		// Takes the first colour span; with none the index throws and the test fails.
		return title.getSpans(0, title.length(), ForegroundColorSpan.class)[0].getForegroundColor();
	}

	@Test
	public void geolocationPromptGetsThePageSetting() {
		Activity activity = start(null).get();
		boolean[] answer = { true };
		// answer starts true, so the assertion below also fails if the prompt never calls the
		// callback.
		GeolocationPermissions.Callback callback = (origin, allow, retain) -> answer[0] = allow;
		web(activity).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com", callback);
		// Every page leaves geolocationEnabled false.
		assertFalse(answer[0]);
	}

}
