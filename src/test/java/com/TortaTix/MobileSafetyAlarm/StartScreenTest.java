/*
 * Tests the launcher, Activity_Slash and Activity_Exit. It also holds three helpers the other test
 * classes import: idle, offline and nextScreen. Most tests set up a screen, idle so the posted ad
 * loads report back, click views, and then read intents, toasts and dialogs from the shadows.
 */
package com.TortaTix.MobileSafetyAlarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.facebook.ads.AdChoicesView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The launcher, the start screen and the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Runs only the tasks already due and does not move the clock, so delayed posts such as the
	 * alarm's blink need idleFor instead.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * A null active network is the case that makes AdUtils.isAdEnabled return false.
	 */
	static void offline() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
	}

	/**
	 * Pops the activity's oldest started intent, so repeated calls walk the starts in order; it
	 * gives null when none are left.
	 */
	static String nextScreen(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	/**
	 * The idle lets the posted ad loads report back, so the ad views exist by the time the test
	 * looks at them.
	 */
	private Activity_Slash startScreen() {
		Activity_Slash slash = Robolectric.setupActivity(Activity_Slash.class);
		idle();
		return slash;
	}

	@Test
	public void launcherLoadsFullScreenAdThenOpensStartScreen() throws Exception {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		assertTrue(splash instanceof Activity_Splash);
		idle();
		assertEquals(Activity_Slash.class.getName(), nextScreen(splash));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void startScreenRendersNativeAdAndReloadsClosedInterstitial() {
		Activity_Slash slash = startScreen();
		LinearLayout container = slash.findViewById(R.id.native_ad_container);
		assertEquals(1, container.getChildCount());
		LinearLayout choices = container.getChildAt(0).findViewById(R.id.ad_choices_container);
		assertTrue(choices.getChildAt(0) instanceof AdChoicesView);
		assertNotEquals(0, slash.findViewById(R.id.native_ad_container123).getLayoutParams().height);
		assertTrue(slash.mInterstitialAd.isLoaded());
		slash.showInterstitial();
		assertEquals(1, slash.mInterstitialAd.shown);
		assertTrue(slash.mInterstitialAd.isLoaded());
	}

	@Test
	public void offlineStartScreenCollapsesAdArea() {
		offline();
		assertEquals(0, startScreen().findViewById(R.id.native_ad_container123).getLayoutParams().height);
	}

	/**
	 * Sets this app's WRITE_SETTINGS app-op mode, which is the check the start button sees.
	 */
	private void writeSettings(int mode) {
		AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
		shadowOf(appOps).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
	}

	@Test
	public void startButtonAsksForPermissionsThenOpensSettings() {
		Activity_Slash slash = startScreen();
		ShadowActivity shadow = shadowOf(slash);
		View start = slash.findViewById(R.id.slashSTart);
		start.performClick();
		ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
		assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
		assertFalse(slash.isFinishing());

		int[] denied = {PackageManager.PERMISSION_DENIED};
		// Calls the result callback directly, because Robolectric does not answer permission
		// requests on its own.
		slash.onRequestPermissionsResult(1, asked.requestedPermissions, denied);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btnPermissionLater).performClick();
		assertFalse(dialog.isShowing());
		assertSame(asked, shadow.getLastRequestedPermission());
		slash.onRequestPermissionsResult(1, asked.requestedPermissions, denied);
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btnPermissionDo).performClick();
		assertFalse(dialog.isShowing());
		assertNotSame(asked, shadow.getLastRequestedPermission());

		shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
		writeSettings(AppOpsManager.MODE_IGNORED);
		start.performClick();
		assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadow.getNextStartedActivity().getAction());
		assertEquals(1234, shadow.getNextStartedActivityForResult().requestCode);
		assertEquals("Please Give Permission First So You Can Use This Application !!!", ShadowToast.getTextOfLatestToast());
		assertFalse(slash.isFinishing());

		writeSettings(AppOpsManager.MODE_ALLOWED);
		start.performClick();
		assertEquals(Activity_Setting.class.getName(), nextScreen(slash));
		assertTrue(slash.isFinishing());
		assertEquals(1, slash.mInterstitialAd.shown);
	}

	@Test
	public void rateAndMoreOpenTheirLinksOrToastWithoutAnApp() {
		Activity_Slash slash = startScreen();
		slash.findViewById(R.id.slashRateMe).performClick();
		assertEquals("market://details?id=com.TortaTix.MobileSafetyAlarm", shadowOf(slash).getNextStartedActivity().getDataString());
		slash.findViewById(R.id.slashMoreMe).performClick();
		assertEquals(AdUtils.webLink, shadowOf(slash).getNextStartedActivity().getDataString());

		shadowOf(app).checkActivities(true);
		slash.findViewById(R.id.slashRateMe).performClick();
		assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
		slash.findViewById(R.id.slashMoreMe).performClick();
		assertEquals("You don't have Google Play installed OR Internet connection", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backOpensExitScreenWithAdsOn() {
		Activity_Slash slash = startScreen();
		slash.onBackPressed();
		assertEquals(Activity_Exit.class.getName(), nextScreen(slash));
		assertTrue(slash.isFinishing());
	}

	@Test
	public void backAsksBeforeExitingWithAdsOff() {
		offline();
		Activity_Slash slash = startScreen();
		slash.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure want to Exit ?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(slash.isFinishing());
		slash.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(slash.isFinishing());
		assertNull(nextScreen(slash));
	}

	@Test
	public void exitScreenLoadsAdPageAndItsButtonsCloseOrGoBack() {
		Activity_Exit exit = Robolectric.setupActivity(Activity_Exit.class);
		WebView web = exit.findViewById(R.id.webViewExitAds);
		assertEquals("http://localhost/exit/photo_suit_exit.html", shadowOf(web).getLastLoadedUrl());
		assertEquals(View.VISIBLE, web.getVisibility());
		exit.findViewById(R.id.imgAdsBack).performClick();
		assertEquals(Activity_Slash.class.getName(), nextScreen(exit));
		assertTrue(exit.isFinishing());

		exit = Robolectric.setupActivity(Activity_Exit.class);
		exit.findViewById(R.id.imgAdsClose).performClick();
		assertTrue(exit.isFinishing());
		assertNull(nextScreen(exit));
	}

	@Test
	public void exitScreenHidesAdPageWithAdsOff() {
		offline();
		WebView web = Robolectric.setupActivity(Activity_Exit.class).findViewById(R.id.webViewExitAds);
		assertEquals(View.GONE, web.getVisibility());
		assertNull(shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void decryptGivesBackInputItCannotDecrypt() {
		assertEquals("AAAA", StopService1.decrypt("AAAA"));
	}
}
