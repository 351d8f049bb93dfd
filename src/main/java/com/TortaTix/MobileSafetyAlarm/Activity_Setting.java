/*
 * Holds the alarm settings screen. Flash, vibrate and sound checkboxes are stored as "1"/"0"
 * strings in PreferenceStore, and a seek bar sets the media volume. onCreate reads the stored
 * values into the checkboxes and icons, attaches listener objects that call back into this
 * activity, and restores the volume from "seek_value". The play image opens a digit-pad password
 * dialog. If an alarm is already active ("alert_value" is "1"), the screen immediately hands over
 * to StopService1 and finishes. A banner ad is loaded, or collapsed to zero height, depending on
 * the ad setting, and it follows the activity's pause, resume and destroy.
 */
package com.TortaTix.MobileSafetyAlarm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Activity_Setting extends Activity implements View.OnClickListener {

	private CheckBox chkFlash, chkVibrate, chkSound;
	
	private ImageView imgFlash, imgVibrate, imgSound;

	PreferenceStore prefs;

	private SeekBar seekBar;

	private String flash_value;

	private String vibrate_value;
	
	private String sound_value;
	

	private ImageView imgStartPlay;
	
	EditText editTextSetPassword;

	private AdView mAdView;

	@Override
	public void onBackPressed() {
		
		// Back does not return to the previous screen; it starts Activity_Slash in a new task and
		// closes this one.
		Intent intent = new Intent(Activity_Setting.this, Activity_Slash.class);
		
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		startActivity(intent);
		
		finish();
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// The play image is the only view registered with this class as its click listener (see
		// setPlayButton).
		case R.id.imgSettingStartPLay:
			passwordDialog();
			break;

		default:
			break;
		}

	}

		
		
	Context context;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context = this;
		
		setContentView(R.layout.activity_setting);
		
		try{
			mAdView = (AdView) findViewById(R.id.bannerAds);
	        
	        if (AdUtils.isAdEnabled(getApplicationContext())) {  
	       
	             AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").tagForChildDirectedTreatment(true).build();
	        
	              mAdView.loadAd(adRequest);           
	              
	        }
	        else {
	            // Setting the height to zero collapses the banner slot without removing the view,
	            // so the other views keep their layout positions.
	            mAdView.getLayoutParams().height = 0;
	        } 
	        
			
		}catch(Exception e) {}
		
		
		imgFlash = (ImageView) findViewById(R.id.imgSettingFlashLight);
		imgVibrate = (ImageView) findViewById(R.id.imgSettingVibrate);
		imgSound = (ImageView) findViewById(R.id.imgSettingSound);
		
		
		chkFlash = (CheckBox) findViewById(R.id.chkSettingFlashlight);
		chkVibrate = (CheckBox) findViewById(R.id.chkSettingVibrate);
		chkSound = (CheckBox) findViewById(R.id.chkSettingSound);

		

		prefs = new PreferenceStore(this);

		seekBar = (SeekBar) findViewById(R.id.seekbarSettingSound);

		prefs.getPref("seek_value", "50");

		flash_value = prefs.getPref("flash_value", "1");
		vibrate_value = prefs.getPref("vibrate_value", "1");
		sound_value = prefs.getPref("sound_value", "1");
		
		
		// "1" means enabled; any other stored value shows the option as off. The three blocks
		// match what saveCheckBoxes writes.
		if (flash_value.equalsIgnoreCase("1")) {
			chkFlash.setChecked(true);
			imgFlash.setImageResource(R.drawable.img_torch_on);

		} else {
			chkFlash.setChecked(false);
			imgFlash.setImageResource(R.drawable.img_torch_off);

		}

		if (vibrate_value.equalsIgnoreCase("1")) {
			chkVibrate.setChecked(true);
			imgVibrate.setImageResource(R.drawable.img_vibrate_on);
		} else {
			chkVibrate.setChecked(false);
			imgVibrate.setImageResource(R.drawable.img_vibrate_off);
		}
		
		
		if (sound_value.equalsIgnoreCase("1")) {
			chkSound.setChecked(true);
			imgSound.setImageResource(R.drawable.img_tune_on);
		} else {
			chkSound.setChecked(false);
			imgSound.setImageResource(R.drawable.img_tune_off);
		}

		

		// Each listener receives this activity so it can call back into saveCheckBoxes and the
		// static helpers.
		chkFlash.setOnClickListener(new SettingsFlashListener(this));
		chkVibrate.setOnClickListener(new SettingsVibrateListener(this));
		chkSound.setOnClickListener(new SettingsSoundListener(this));
		
		
		setupVolumeControls();
		
		setPlayButton();
		

		// The stored value must be an integer string, or parseInt throws; with nothing stored, the
		// bar starts at 50.
		seekBar.setProgress(Integer.parseInt(prefs.getPref("seek_value", "50")));

		// The saved volume comes from the same "seek_value" key that positions the bar.
		restoreVolume();
				

		// "alert_value" is set to "1" by StartService1 when the alarm fires. Opening this screen
		// during an active alarm therefore goes straight to StopService1 instead.
		if (prefs.getPref("alert_value", "0").equals("1")) {
			Intent intent = new Intent(context, StopService1.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			finish();
		}

	}



	// function for setting up volume seek bar
	private void setupVolumeControls() {
		seekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
	}

	// Sets the media volume to the given percentage of its maximum
	private void setMusicVolume(int percent) {
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// The percentage is scaled against the stream's maximum and truncated; for example, 50
		// percent of a maximum of 15 gives 7.5, which becomes 7. Flag 0 changes the volume without
		// showing the system volume UI.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
				(int) (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * (percent / 100.0f)), 0);
	}

	/**
	 * These static helpers let code outside this class reach the private setMusicVolume and
	 * setEditTextValue through an instance.
	 */
	static void updateVolume(Activity_Setting setting, int percent) {
		setting.setMusicVolume(percent);
	}

	static void appendPasswordText(Activity_Setting setting, CharSequence caption) {
		setting.setEditTextValue(caption);
	}

	// Restores the media volume from the saved progress
	private void restoreVolume() {
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// This is the same scaling as setMusicVolume, but it reads the saved percentage as a
		// float: "50" gives 0.5, and 0.5 times a maximum of 15 truncates to 7.
		float gain = Float.parseFloat(prefs.getPref("seek_value", "50")) / 100;
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
				(int) (gain * audioManager
						.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), 0);
	}
	
	
	// The play button opens the password dialog
		private void setPlayButton() {
			imgStartPlay = (ImageView) findViewById(R.id.imgSettingStartPLay);
			
			imgStartPlay.setOnClickListener(this);
		}

		
		
	@SuppressLint("InflateParams")
	final void passwordDialog() {
		
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View promptView = layoutInflater.inflate(R.layout.password_dialog, null);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setView(promptView);
		
		editTextSetPassword = (EditText) promptView.findViewById(R.id.editTextSetPassword);
			
		// This looks up the ten buttons by resource name, "btnPassword_0" through "btnPassword_9".
		// Each of these ids must exist in password_dialog, or findViewById returns null and
		// setting the listener fails.
		for(int i = 0; i <= 9; i++) 
		{
			
			View digitButton = promptView.findViewById(getResources().getIdentifier("btnPassword_"+i, "id", getPackageName()));
			digitButton.setOnClickListener(new SettingDigitListener(this));
			
		}
				
		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				
		inputManager.showSoftInput(promptView, InputMethodManager.SHOW_IMPLICIT);
		
		
		// Because the dialog is not cancelable, back and outside taps do nothing; only the buttons
		// close it. The negative slot is labelled "GO" and gets the save listener, while the
		// positive slot is labelled "CANCEL".
		alertDialogBuilder.setCancelable(false)
		
		        .setNegativeButton("GO", new PasswordSaveListener(this))
		     
		        .setPositiveButton("CANCEL", new DismissDialogListener(this));
		
		
		AlertDialog alert = alertDialogBuilder.create();
		
		alert.show();
		
		
	}
	
	private void setEditTextValue(CharSequence caption)
	{
		// This appends to the current text rather than replacing it: existing "12" plus caption
		// "3" gives "123".
		String leftString = editTextSetPassword.getText()+"";
		
		editTextSetPassword.setText(leftString+caption);
	
	}

	
	
	/**
	 * This writes each checkbox as "1" or "0" under the same keys onCreate reads, and swaps the
	 * matching icon so the images stay in step with the stored values.
	 */
	final void saveCheckBoxes() {
		
	
		if (chkFlash.isChecked()) {
			prefs.setPref("flash_value", "1");
			imgFlash.setImageResource(R.drawable.img_torch_on);
		} else {
			prefs.setPref("flash_value", "0");
			imgFlash.setImageResource(R.drawable.img_torch_off);
		}
	
		if (chkVibrate.isChecked()) {
			prefs.setPref("vibrate_value", "1");
			imgVibrate.setImageResource(R.drawable.img_vibrate_on);
		}else {
			prefs.setPref("vibrate_value", "0");
			imgVibrate.setImageResource(R.drawable.img_vibrate_off);
		}
	
		if (chkSound.isChecked()) {
			prefs.setPref("sound_value", "1");
			imgSound.setImageResource(R.drawable.img_tune_on);
		} else {
			prefs.setPref("sound_value", "0");
			imgSound.setImageResource(R.drawable.img_tune_off);
		}
	}

	@Override
	public void onPause() {
		
		// The null check covers the case where the banner lookup in onCreate did not complete.
		if (mAdView != null) {
	       mAdView.pause();
	    }
		
		super.onPause();
	}

	/** Called before the activity is destroyed. */
	@Override
	public void onDestroy() {
		
		if (mAdView != null) {
	       mAdView.destroy();
	    }
		
		super.onDestroy();
	}

	/** Called when returning to the activity */
	@Override
	public void onResume() {
		
		super.onResume();
		
	    if (mAdView != null) {
	       mAdView.resume();
	    }
		
	}

}
