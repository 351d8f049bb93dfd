/*
 * Exercises Activity_Setting through its views: the three toggles and their icons, the volume bar,
 * the password dialog that arms StartService1, the redirect to the alarm while an alert is on, and
 * the banner ad. Preferences are set before setupActivity so onCreate reads them. Keys left unset
 * take the app's defaults, which these tests show as on for flash and sound.
 */
package com.TortaTix.MobileSafetyAlarm;

import static com.TortaTix.MobileSafetyAlarm.StartScreenTest.idle;
import static com.TortaTix.MobileSafetyAlarm.StartScreenTest.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * A field initializer, so each test gets its own store over the application's preferences.
	 */
	private final PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());

	/**
	 * Reads, through the drawable's shadow, the resource id a drawable was created from, so an
	 * icon can be compared with R.drawable ids.
	 */
	private static int icon(Activity_Setting setting, int id) {
		return shadowOf(((ImageView) setting.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Turns the music stream's current volume into a whole percentage of its maximum with integer
	 * division; for example, 12 of 15 gives 80.
	 */
	private static int volume() {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		return audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}

	/**
	 * Unlike AlarmTest's helper, this one types the digits but presses no button, so each test
	 * chooses how the dialog closes.
	 */
	private static AlertDialog passwordDialog(Activity_Setting setting, String digits) {
		setting.findViewById(R.id.imgSettingStartPLay).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		for (char digit : digits.toCharArray()) {
			dialog.findViewById(setting.getResources().getIdentifier("btnPassword_" + digit, "id", setting.getPackageName())).performClick();
		}
		return dialog;
	}

	@Test
	public void togglesShowAndSaveTheirValues() {
		prefs.setPref("vibrate_value", "0");
		Activity_Setting setting = Robolectric.setupActivity(Activity_Setting.class);
		CheckBox flash = setting.findViewById(R.id.chkSettingFlashlight);
		assertTrue(flash.isChecked());
		assertEquals(R.drawable.img_torch_on, icon(setting, R.id.imgSettingFlashLight));
		assertFalse(((CheckBox) setting.findViewById(R.id.chkSettingVibrate)).isChecked());
		assertEquals(R.drawable.img_vibrate_off, icon(setting, R.id.imgSettingVibrate));

		flash.performClick();
		assertEquals("0", prefs.getPref("flash_value", "1"));
		assertEquals(R.drawable.img_torch_off, icon(setting, R.id.imgSettingFlashLight));
		setting.findViewById(R.id.chkSettingVibrate).performClick();
		assertEquals("1", prefs.getPref("vibrate_value", "0"));
		assertEquals(R.drawable.img_vibrate_on, icon(setting, R.id.imgSettingVibrate));
		setting.findViewById(R.id.chkSettingSound).performClick();
		assertEquals("0", prefs.getPref("sound_value", "1"));
		assertEquals(R.drawable.img_tune_off, icon(setting, R.id.imgSettingSound));
	}

	@Test
	public void volumeBarRestoresAndSavesTheMediaVolume() {
		// seek_value "80" restores both the bar and the stream volume. setProgress(40) fires the
		// bar's listener, which saves "40" and sets the volume, which reads back as 40%.
		prefs.setPref("seek_value", "80");
		Activity_Setting setting = Robolectric.setupActivity(Activity_Setting.class);
		SeekBar bar = setting.findViewById(R.id.seekbarSettingSound);
		assertEquals(80, bar.getProgress());
		assertEquals(80, volume());
		bar.setProgress(40);
		assertEquals("40", prefs.getPref("seek_value", "50"));
		assertEquals(40, volume());
	}

	@Test
	public void goWithDigitsArmsTheAlarm() {
		Activity_Setting setting = Robolectric.setupActivity(Activity_Setting.class);
		AlertDialog dialog = passwordDialog(setting, "1290");
		assertEquals("1290", ((EditText) dialog.findViewById(R.id.editTextSetPassword)).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("1290", prefs.getPref("password_value", ""));
		assertEquals("0", prefs.getPref("StopService", "1"));
		assertEquals(StartService1.class.getName(), shadowOf(setting).getNextStartedService().getComponent().getClassName());
		assertTrue(setting.isFinishing());
		assertEquals("Service started", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void goWithNothingTypedShowsErrorAndRetry() {
		Activity_Setting setting = Robolectric.setupActivity(Activity_Setting.class);
		AlertDialog dialog = passwordDialog(setting, "");
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("ERROR", shadowOf(error).getTitle().toString());
		assertNull(shadowOf(setting).getNextStartedService());
		assertFalse(setting.isFinishing());
		error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(retry.isShowing());
		assertNotNull(retry.findViewById(R.id.editTextSetPassword));

		retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(retry.isShowing());
		assertNull(shadowOf(setting).getNextStartedService());
	}

	@Test
	public void settingsOpenTheAlarmWhileAnAlertIsOn() {
		prefs.setPref("alert_value", "1");
		Activity_Setting setting = Robolectric.setupActivity(Activity_Setting.class);
		assertEquals(StopService1.class.getName(), nextScreen(setting));
		assertTrue(setting.isFinishing());
	}

	@Test
	public void bannerFollowsTheScreenWithAdsOn() {
		ActivityController<Activity_Setting> controller = Robolectric.buildActivity(Activity_Setting.class).setup();
		AdView banner = controller.get().findViewById(R.id.bannerAds);
		assertNotNull(banner.request);
		assertEquals("resumed", banner.state);
		controller.pause();
		assertEquals("paused", banner.state);
		controller.resume();
		assertEquals("resumed", banner.state);
		controller.pause().stop().destroy();
		assertEquals("destroyed", banner.state);
	}

	@Test
	public void bannerTakesNoSpaceWithAdsOff() {
		StartScreenTest.offline();
		AdView banner = Robolectric.setupActivity(Activity_Setting.class).findViewById(R.id.bannerAds);
		assertNull(banner.request);
		assertEquals(0, banner.getLayoutParams().height);
	}
}
