/*
 * Robolectric tests that launch SettingActivity, click its views, press back and answer its
 * dialog, then check the intents it starts, its stored open count and rating answer, and its ads.
 * The stub ad classes make the interstitial observable: its load callback is posted to the main
 * looper and runs only when a test idles it, and showing it writes a log line under StartAppAd.
 * Stored preferences last across open() calls within one test, so each launch sees the previous
 * count.
 */
package com.dramebex.festivalwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	/**
	 * Share texts need only contain this link without its scheme, so http and https both match.
	 */
	static final String STORE_PAGE = "play.google.com/store/apps/details?id=com.dramebex.festivalwallpaper";

	private SettingActivity open() {
		// setup() runs create, start, postCreate and resume and makes the window visible, as a
		// normal launch does.
		return Robolectric.buildActivity(SettingActivity.class).setup().get();
	}

	private Intent click(SettingActivity activity, int id) {
		activity.findViewById(id).performClick();
		// Takes the intent off the started queue, so a second call sees the next one; null if
		// nothing was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	private Intent chosen(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	private AlertDialog back(SettingActivity activity) {
		// Down and up are both sent, since Activity handles back on the key up that follows a
		// tracked down.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Returns the last dialog created in this test, not necessarily one this press made, or
		// null if none was.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean interstitialShown() {
		// Idling runs the posted load callback; only then can showAd write its StartAppAd log
		// line.
		shadowOf(Looper.getMainLooper()).idle();
		return !ShadowLog.getLogsForTag("StartAppAd").isEmpty();
	}

	@Test
	public void opensWithTheFontAndCountsEachOpen() {
		SettingActivity activity = open();
		assertSame(activity.tf, activity.fblikeText.getTypeface());
		assertEquals(1, activity.preferences.getRateThisAppCount());
		// A second launch reads the stored 1 and writes 2, so each open adds one.
		assertEquals(2, open().preferences.getRateThisAppCount());
	}

	@Test
	public void showsBannerAndInterstitial() {
		ViewGroup container = open().findViewById(R.id.applovinadd);
		assertTrue(container.getChildAt(0) instanceof AdView);
		assertTrue(interstitialShown());
	}

	@Test
	public void pauseBeforeTheInterstitialArrivesKeepsItAwayUnlessLeftByBack() {
		// Pausing before the idle means the load callback arrives after the screen was left, so
		// nothing may show.
		Robolectric.buildActivity(SettingActivity.class).create().start().resume().pause();
		assertFalse(interstitialShown());
		ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class)
				.create().start().resume();
		// Here back comes first, and the interstitial still shows when the callback arrives after
		// the pause.
		back(controller.get());
		controller.pause();
		assertTrue(interstitialShown());
	}

	@Test
	public void paidShowsNoAds() {
		// Mode 0 is MODE_PRIVATE; the flag is written before launch so the screen reads false.
		RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0).edit()
				.putBoolean("addEnable", false).commit();
		ViewGroup container = open().findViewById(R.id.applovinadd);
		assertEquals(0, container.getChildCount());
		assertFalse(interstitialShown());
	}

	@Test
	public void likeOpensThePage() {
		Intent page = click(open(), R.id.imageView6);
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("https://www.facebook.com/examplepage", page.getDataString());
	}

	@Test
	public void shareOffersTheShareText() {
		Intent share = chosen(click(open(), R.id.shareBtn));
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_PAGE));
	}

	@Test
	public void whatsappSharesWhenInstalledElseOpensItsListing() {
		SettingActivity activity = open();
		Intent listing = click(activity, R.id.whatsappBtn);
		// No WhatsApp package is installed at first, so the first click shows a toast and opens
		// the store listing.
		assertEquals("Whatsapp Application is not installed", ShadowToast.getTextOfLatestToast());
		assertEquals("https://play.google.com/store/apps/details?id=com.whatsapp&hl=en", listing.getDataString());
		PackageInfo whatsapp = new PackageInfo();
		whatsapp.packageName = "com.whatsapp";
		shadowOf(activity.getPackageManager()).installPackage(whatsapp);
		Intent share = chosen(click(activity, R.id.whatsappBtn));
		assertEquals("com.whatsapp", share.getPackage());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_PAGE));
	}

	@Test
	public void moreAppsOpensTheList() {
		Intent list = click(open(), R.id.moreapp);
		assertEquals(Intent.ACTION_VIEW, list.getAction());
		assertTrue(list.getDataString().startsWith("http://moreapps.example/webmoreapp/"));
	}

	@Test
	public void backPromptsOnEvenOpenCountsAndClosesOnOdd() {
		SettingActivity odd = open();
		// Count 1 is odd: the screen closes with no dialog, and as none was made in this test the
		// latest is null.
		assertEquals(null, back(odd));
		assertTrue(odd.isFinishing());
		SettingActivity even = open();
		assertTrue(back(even).isShowing());
		assertFalse(even.isFinishing());
	}

	@Test
	public void ratingPromptButtons() {
		// The first open stores 1, so this second one stores 2 and back prompts.
		open();
		SettingActivity activity = open();
		press(back(activity), AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		assertFalse(activity.preferences.getRateThisAppPref());

		// The same activity keeps count 2, so back prompts again even while finishing.
		press(back(activity), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(activity.preferences.getRateThisAppPref());
		Intent mail = chosen(shadowOf(activity).getNextStartedActivity());
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("promotions@developer.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		activity.preferences.setRateThisAppPref(false);
		press(back(activity), AlertDialog.BUTTON_NEUTRAL);
		assertTrue(activity.preferences.getRateThisAppPref());
		assertEquals("market://details?id=com.dramebex.festivalwallpaper",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void onlyAnAnswerStopsThePromptForGood() {
		open();
		SettingActivity activity = open();
		// Cancelling is no answer, so the flag stays false.
		back(activity).cancel();
		assertFalse(activity.preferences.getRateThisAppPref());
		press(back(activity), AlertDialog.BUTTON_NEUTRAL);
		// Opens three and four bring the count to 4, which is even, yet the stored answer must
		// stop the prompt.
		open();
		SettingActivity reopened = open();
		AlertDialog answered = ShadowAlertDialog.getLatestAlertDialog();
		// Getting the same dialog back means back created none.
		assertSame(answered, back(reopened));
		assertTrue(reopened.isFinishing());
	}
}
