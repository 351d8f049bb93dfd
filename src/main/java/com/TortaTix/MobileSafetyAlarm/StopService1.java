/*
 * Full-screen alarm activity that runs the alarm outputs and lets the user stop them with a
 * password. onCreate reads the flash, vibrate, sound, volume and password settings, stops
 * StartService1, then starts each enabled output: a torch blink chain through FlashBlinkTimer, a
 * VibrationRunnable thread and a looping sound. The volatile alarmActive flag keeps the blink
 * chain and the vibration loop going, and stopAlarm clears it. Tapping the play image opens a
 * digit-pad dialog checked by PasswordConfirmListener. onDestroy schedules a broadcast one second
 * later when alert_value is still 1.
 */
package com.TortaTix.MobileSafetyAlarm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class StopService1 extends Activity implements MediaPlayer.OnCompletionListener, SurfaceHolder.Callback, View.OnClickListener {
	private Camera camera;
	Context context;
	private ImageView playImage;
	/**
	 * Last state the torch was set to; turnTorchOn and turnTorchOff check it, so a repeated call
	 * does nothing.
	 */
	boolean torchOn;
	private boolean hasFlash;
	/**
	 * Loaded from password_value in onCreate and compared by PasswordConfirmListener.
	 */
	String password;
	PreferenceStore prefs;
	private String soundValue;
	private String flashValue;

	Camera.Parameters cameraParameters;
	private String vibrateValue;
	/**
	 * Polled by VibrationRunnable on its own thread, hence volatile; it also gates each new
	 * FlashBlinkTimer.
	 */
	volatile boolean alarmActive;

	EditText passwordField;

	SurfaceHolder surfaceHolder;
	SurfaceView surfaceView;
	Vibrator vibrator;
	private boolean torchWanted;
	/**
	 * Current blink timer, or null before the first one; each startCountdown replaces it.
	 */
	private CountDownTimer timer = null;

	// Decrypt a Base64 encoded DES message; returns the input unchanged on failure
	public static String decrypt(String message)
	{
		try 
		{
			// The DES key comes from the UTF-8 bytes of Activity_Exit.publisherName; DESKeySpec
			// uses only the first 8 bytes and throws InvalidKeyException if there are fewer.
			DESKeySpec keySpec = new DESKeySpec(Activity_Exit.publisherName.getBytes("UTF8"));
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey key = keyFactory.generateSecret(keySpec);
			// Base64.decode throws IllegalArgumentException on malformed input, which none of the
			// catches below handle, so that reaches the caller.
			byte[] encryptedData = android.util.Base64.decode(message, android.util.Base64.DEFAULT);
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] decryptedData = cipher.doFinal(encryptedData);
			// new String decodes the bytes with the platform default charset, which is UTF-8 on
			// Android.
			message = new String(decryptedData);
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		catch (InvalidKeySpecException e) {
			e.printStackTrace();
		}
		catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		catch (BadPaddingException e) {
			e.printStackTrace();
		}
		catch (NoSuchPaddingException e) {
			e.printStackTrace();
		}
		catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		}
		return message;
	}
	// MediaPlayer for the alarm sound
	public static MediaPlayer alarmPlayer;

	// Play the alarm sound
	private void playAlarmSound() {
		// alarmPlayer is static, so a player left by an earlier instance is released before a new
		// one is made.
		if (alarmPlayer != null) {
	        alarmPlayer.release()  ;
	        alarmPlayer = null;
	    }
	    alarmPlayer = MediaPlayer.create(this, R.raw.phone_up);
	    alarmPlayer.setOnCompletionListener(this);

	    alarmPlayer.start();
	}

	// Set the volume of the music stream
	private void setVolume(int progress) {
		AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// progress is a percentage: with 50 and a maximum of 15, 0.5 × 15 = 7.5, which the cast
		// truncates to 7.
		float volume = (progress / 100.0f) * maxVolume;
		// Flag 0 sets the level without showing the system volume panel or playing a sound.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume, 0);
	}

	/**
	 * Rebuilds the field's text with the digit added at the end; text "12" with digit "3" becomes
	 * "123".
	 */
	void appendDigit(CharSequence digit) {
		CharSequence existing = passwordField.getText();
		passwordField.setText(existing+""+digit);
	}
	
	/**
	 * Sets alarmActive and starts a fresh VibrationRunnable thread; with false, the new thread's
	 * loop exits at once and any running loop ends after its current pass.
	 */
	void startVibration(boolean doVibrate) {
		alarmActive = doVibrate;
		vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
		new Thread(new VibrationRunnable(this)).start();
	}

	private void setupPlayButton() {
		playImage = (ImageView) findViewById(R.id.imgSettingStopPlay);
		playImage.setOnClickListener(this);
	}

	// Create and show the exit password dialog
	@SuppressLint("InflateParams")
	final void showPasswordDialog() {
		LayoutInflater dialogFactory = LayoutInflater.from(context);
		View passwordDialog = dialogFactory.inflate(R.layout.password_dialog, null);

		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
		alertBuilder.setView(passwordDialog);

		// Reassigned on every dialog, so appendDigit and PasswordConfirmListener work on the
		// newest dialog's field.
		passwordField = (EditText) passwordDialog.findViewById(R.id.editTextSetPassword);

		// Builds the ids btnPassword_0 to btnPassword_9 by name and looks each up at runtime,
		// giving all ten digit buttons a DigitButtonListener.
		for (int i = 0; i <= 9; i++) {
			String digitName = "btnPassword_"+i;
			int digitResID = getResources().getIdentifier(digitName, "id", getPackageName());
			View digitButton = passwordDialog.findViewById(digitResID);
			digitButton.setOnClickListener(new DigitButtonListener(this));
		}

		//setting buttons and icons in the dialog
		alertBuilder
		.setCancelable(false)
		.setNegativeButton("Go",new PasswordConfirmListener(this))
		.setPositiveButton("Cancel",new CancelDismissListener(this));

		//create alert dialog
		AlertDialog alertDialog = alertBuilder.create();

		//show it
		alertDialog.show();
	}

	// Stop the alarm (Activity finished)
	final void stopAlarm() {
		// The blink chain is cancelled before the torch goes off, so a pending FlashBlinkTimer
		// can't switch it back on.
		if (timer != null) {
			timer.cancel();
		}
		turnTorchOff();
		if (alarmPlayer != null) {
			alarmPlayer.release();
		}
		// Clearing the flag ends the running vibration loop and stops startCountdown from starting
		// more timers.
		alarmActive = false;
		startVibration(false);
	}


	private void setupCamera() {
		surfaceView = (SurfaceView)findViewById(R.id.stopSurfaceView);
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		// Opens the camera only when none is held, so the calls from onCreate and onStart open it
		// once; after onStop releases it, the next onStart reopens it.
		if (camera == null) {
			// Camera.open throws RuntimeException when the camera is busy or absent; the camera
			// then stays null and the torch methods return early.
			try
			{
				camera = Camera.open();
				cameraParameters = camera.getParameters();
				try {
					camera.setPreviewDisplay(surfaceHolder);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			catch(RuntimeException ignore) {

			}
		}
	}


	// Switch the torch on
	final void turnTorchOn() {
		// Does nothing when the torch is already on or no camera is held.
		if(!torchOn) {
			if (camera == null || cameraParameters == null) {
				return;
			}
			torchOn = true;
			try {
				// Parameters are read again each time, so the torch mode is applied over the
				// camera's current settings.
				cameraParameters = camera.getParameters(); 
				cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH); 
				camera.setParameters(cameraParameters);
				camera.startPreview();
			} catch (Exception e) {
			}
		}
	}

	// Turn the torch off
	final void turnTorchOff() {
		if(torchOn) {
			if (camera == null || cameraParameters == null) {
				return;
			}
			torchOn = false;
			try {
				cameraParameters = camera.getParameters(); 
				cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF); 
				camera.setParameters(cameraParameters);
				camera.stopPreview();
			} catch (Exception e) {
			}
		}
	}

	// Start the flash blink countdown with a one-second interval
	void startCountdown(long delay, boolean alarm) {
		// alarmActive is overwritten here as well, so passing false also clears the flag
		// VibrationRunnable polls.
		alarmActive = alarm;
		if (alarmActive) {
			// The timer runs for delay ms with 1000 ms ticks; onTick is empty, so only onFinish
			// matters, and with delay 1000 the torch flips once a second.
			timer = new FlashBlinkTimer(this, delay, 1000);
			timer.start();
		}
	}

	/**
	 * Sets a one-shot RTC_WAKEUP alarm time seconds from now that broadcasts to
	 * MyBroadcastReceiver; with time 1 it fires about 1000 ms later.
	 */
	public void scheduleAlarm(Context context, int time)
	{
		AlarmManager am=(AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// time * 1000 is int arithmetic, so it overflows above 2147483 seconds; request code 234
		// with the same intent yields the same PendingIntent, so a new call replaces a pending
		// alarm.
		am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 
				time * 1000,
				PendingIntent.getBroadcast(context, 234, new Intent(context,MyBroadcastReceiver.class), 0));

	}

	@Override
	protected void onPause() {
		super.onPause();
		// The blink timer keeps running after this; once onStop has released the camera, its
		// turnTorchOn calls return early.
		turnTorchOff();
	}

	@Override
	public void onBackPressed() {
		// After finish, onDestroy stops every output and, if alert_value is still 1, schedules a
		// new broadcast one second later.
		this.finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// The password dialog opens over the running alarm; nothing stops until a correct password
		// is confirmed.
		case R.id.imgSettingStopPlay:

			showPasswordDialog();

			break;

		default:
			break;
		}
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		// Starting the finished player again makes the sound loop until stopAlarm releases it.
		player.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stop_play);

		// Dialogs, the layout inflater and PreferenceStore are all built from this activity as
		// context.
		context = this;

		hasFlash=getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

		setupPlayButton();

		prefs = new PreferenceStore(context);
		// Each switch is stored as the string "1" for on; a missing key defaults to on.
		flashValue = prefs.getPref("flash_value","1");
		vibrateValue = prefs.getPref("vibrate_value","1");
		soundValue = prefs.getPref("sound_value","1");
		// With no saved password_value, a fixed default string is used.
		password = prefs.getPref("password_value","azsqqf");

		// StartService1 is stopped once the alarm screen appears; PasswordSaveListener starts it
		// again when a new password is saved.
		stopService(new Intent(getBaseContext(),StartService1.class));
        
		// Apply the saved alarm volume
		setVolume(Integer.parseInt(prefs.getPref("seek_value","50")));

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Needs both the setting and a flash; torchOn starts false, so the first FlashBlinkTimer
		// finish turns the torch on.
		if (flashValue.equals("1") && hasFlash) {
			torchOn = false;
			 setupCamera();
			startCountdown(1000, true);
		}

		// Start the alarm vibration (if enabled in the preferences)
		if (vibrateValue.equals("1") ) {
			startVibration(true);
		}

		// Start the alarm sound (if enabled in the preferences)
		if (soundValue.equals("1")) {
			playAlarmSound();
		}

	}

	@Override
	protected void onDestroy() {
		// Every output is stopped before the rescheduling check.
		stopAlarm();
		// PasswordConfirmListener sets alert_value to 0 on a correct password, so that exit never
		// reaches scheduleAlarm.
		if (prefs.getPref("alert_value","0").equals("1")) {
			scheduleAlarm(this, 1);
		}
		super.onDestroy();
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {

	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (torchWanted) {
			turnTorchOn();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		 setupCamera();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Releasing the camera frees it for other apps; onStart reopens it through setupCamera.
		if (camera != null) {
			camera.release();
			camera = null;
		}
	}

	//These are common methods that have to be implemented for surface operations whether the preview shows or not.
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The Surface has been created, tell the camera where to draw the preview
		surfaceHolder = holder;
        // camera is null when opening failed; the NullPointerException is caught and printed, and
        // the activity goes on without a preview.
        try {
        	camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
        }
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Take care of releasing the Camera preview in your activity.
		try {
			// A null camera is handled by catching the NullPointerException; the holder is cleared
			// afterwards so no old surface is kept.
			camera.stopPreview();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		surfaceHolder = null;

	}


}
