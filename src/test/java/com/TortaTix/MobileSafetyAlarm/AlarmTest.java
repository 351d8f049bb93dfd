/*
 * Drives StartService1, StopService1 and MyBroadcastReceiver under Robolectric. Preferences are
 * read and written through PreferenceStore, and the main looper is advanced by hand. phone() gives
 * every test a camera flash and a playable phone_up sound, and leave() tears down any alarm screen
 * a test left open. The tests feed accelerometer readings and type passwords through the dialog's
 * buttons. They then read the started and stopped activities and services back from the
 * application's shadow.
 */
package com.TortaTix.MobileSafetyAlarm;

import static com.TortaTix.MobileSafetyAlarm.StartScreenTest.idle;
import static com.TortaTix.MobileSafetyAlarm.StartScreenTest.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.WindowManager;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Collections;

/** The watching service, the alarm screen and the receiver. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Uses the same keys and "1"/"0" string values the app reads. It is a field initializer, so
	 * each test gets its own instance.
	 */
	private final PreferenceStore prefs = new PreferenceStore(app);
	/**
	 * Set only by openAlarm, so it stays null in tests that never open the alarm screen.
	 */
	private ActivityController<StopService1> alarm;

	@Before
	public void phone() {
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
		// Registers the raw-resource URI the alarm plays, with a 1000 ms duration and no
		// preparation delay, so the media player shadow can accept and start it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.phone_up),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@After
	public void leave() {
		// A test that has already destroyed the controller itself, as
		// leavingWithoutPasswordReArmsInOneSecond does, is not torn down a second time.
		if (alarm != null && !alarm.get().isDestroyed()) {
			alarm.pause().stop().destroy();
		}
	}

	private StopService1 openAlarm() {
		// setup() runs create, start, post-create, resume and visible, so the alarm is already
		// running when this returns.
		alarm = Robolectric.buildActivity(StopService1.class).setup();
		return alarm.get();
	}

	private String nextService() {
		// Pops the oldest recorded started service, so each call consumes one entry; it gives null
		// once none are left.
		Intent next = shadowOf(app).getNextStartedService();
		return next == null ? null : next.getComponent().getClassName();
	}

	private String serviceAfterBoot() {
		// The idle lets the boot broadcast reach the app's receiver before the started service is
		// read.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle();
		return nextService();
	}

	/**
	 * Opens the stop dialog and types each digit through the button whose id is btnPassword_ plus
	 * that digit; for example, "42" clicks btnPassword_4 and then btnPassword_2. It then presses
	 * the negative button, which submits in this dialog. The idle lets any follow-up dialog or
	 * activity appear.
	 */
	private static AlertDialog passwordDialog(StopService1 stop, String digits) {
		stop.findViewById(R.id.imgSettingStopPlay).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		for (char digit : digits.toCharArray()) {
			dialog.findViewById(stop.getResources().getIdentifier("btnPassword_" + digit, "id", stop.getPackageName())).performClick();
		}
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		return dialog;
	}

	/**
	 * Sends one accelerometer event, in m/s², to every listener registered with the sensor
	 * manager, so the service must already be listening, as it is after watch().
	 */
	private void reading(float x, float y, float z) {
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, y, z}).build());
	}

	/**
	 * The accelerometer is added before the service starts, because otherwise getDefaultSensor
	 * finds none when StartService1 registers. setupService runs both create and start command.
	 */
	private void watch() {
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		Robolectric.setupService(StartService1.class);
	}

	@Test
	public void shakeOpensTheAlarmAndStopsWatching() {
		watch();
		reading(0f, 0f, SensorManager.GRAVITY_EARTH);
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals("0", prefs.getPref("alert_value", "0"));

		reading(15f, 0f, SensorManager.GRAVITY_EARTH);
		assertEquals("1", prefs.getPref("alert_value", "0"));
		assertEquals(StopService1.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertEquals(StartService1.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void anyReadingOpensTheAlarmWhileAnAlertIsOn() {
		prefs.setPref("alert_value", "1");
		watch();
		reading(0f, 0f, SensorManager.GRAVITY_EARTH);
		assertEquals(StopService1.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void alarmSoundsVibratesAndBlinksTheTorch() throws InterruptedException {
		prefs.setPref("seek_value", "60");
		StopService1 stop = openAlarm();
		assertEquals(StartService1.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue((stop.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue(StopService1.alarmPlayer.isPlaying());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(StopService1.alarmPlayer).getState());

		// After one second the blink has turned the torch on, and after another it is off again,
		// so the torch alternates once per second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertTrue(stop.torchOn);
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, stop.cameraParameters.getFlashMode());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertFalse(stop.torchOn);
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, stop.cameraParameters.getFlashMode());

		Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
		// The vibration is not driven by the main looper here, so the test waits in real time,
		// polling up to 40 × 100 ms = 4 s, before it expects a 1000 ms vibration.
		for (int wait = 0; wait < 40 && shadowOf(vibrator).getMilliseconds() == 0; wait++) {
			Thread.sleep(100);
		}
		assertEquals(1000, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void alarmFollowsTheToggles() {
		// With all three toggles at "0", no player is made, alarmActive stays false and the torch
		// never lights.
		prefs.setPref("flash_value", "0");
		prefs.setPref("vibrate_value", "0");
		prefs.setPref("sound_value", "0");
		// alarmPlayer is static and may still hold a player from an earlier test, so it is cleared
		// first to make the null check mean something.
		StopService1.alarmPlayer = null;
		StopService1 stop = openAlarm();
		assertNull(StopService1.alarmPlayer);
		assertFalse(stop.alarmActive);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertFalse(stop.torchOn);
	}

	@Test
	public void rightPasswordStopsTheAlarm() {
		prefs.setPref("password_value", "42");
		prefs.setPref("alert_value", "1");
		StopService1 stop = openAlarm();
		// Lets the torch reach its on phase first, so the test proves that stopping the alarm
		// turns it off.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		passwordDialog(stop, "42");
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(StopService1.alarmPlayer).getState());
		assertFalse(stop.alarmActive);
		assertFalse(stop.torchOn);
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, stop.cameraParameters.getFlashMode());
		assertEquals("1", prefs.getPref("StopService", "0"));
		assertEquals("0", prefs.getPref("alert_value", "1"));
		assertEquals(Activity_Slash.class.getName(), nextScreen(stop));
		assertTrue(stop.isFinishing());
	}

	@Test
	public void wrongPasswordShowsErrorAndTheAlarmGoesOn() {
		prefs.setPref("password_value", "42");
		StopService1 stop = openAlarm();
		passwordDialog(stop, "24");
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("ERROR", shadowOf(error).getTitle().toString());
		assertTrue(stop.alarmActive);
		assertFalse(stop.isFinishing());
		error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("", ((EditText) retry.findViewById(R.id.editTextSetPassword)).getText().toString());

		retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(retry.isShowing());
		assertTrue(StopService1.alarmPlayer.isPlaying());
		assertTrue(stop.alarmActive);
	}

	@Test
	public void leavingWithoutPasswordReArmsInOneSecond() throws Exception {
		prefs.setPref("alert_value", "1");
		long now = System.currentTimeMillis();
		StopService1 stop = openAlarm();
		stop.onBackPressed();
		assertTrue(stop.isFinishing());
		// The full teardown runs before the alarm manager is read, so a schedule made in pause,
		// stop or destroy is all seen.
		alarm.pause().stop().destroy();
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm scheduled = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(1000, scheduled.getTriggerAtMs() - now, 500);
		assertEquals(MyBroadcastReceiver.class.getName(), shadowOf(scheduled.operation).getSavedIntent().getComponent().getClassName());
		// Drops services recorded earlier, so nextService reads only what the broadcast starts.
		shadowOf(app).clearStartedServices();
		scheduled.operation.send();
		idle();
		assertEquals(StartService1.class.getName(), nextService());
	}

	@Test
	public void bootStartsTheServiceWhenArmedAndNotRunningOrAlerted() {
		assertNull(serviceAfterBoot());
		prefs.setPref("StopService", "0");
		assertEquals(StartService1.class.getName(), serviceAfterBoot());

		// Makes ActivityManager list StartService1 among the running services for the receiver's
		// running check.
		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(app, StartService1.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
		assertNull(serviceAfterBoot());
		prefs.setPref("alert_value", "1");
		assertEquals(StartService1.class.getName(), serviceAfterBoot());
	}
}
