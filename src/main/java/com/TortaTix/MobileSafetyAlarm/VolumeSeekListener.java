package com.TortaTix.MobileSafetyAlarm;

import android.widget.SeekBar;

/**
 * Every change, whether from the user or from code, is saved and applied immediately.
 */
class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
	final Activity_Setting settingActivity;

	
	VolumeSeekListener(Activity_Setting setting) {
		super();
		this.settingActivity = setting;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		//Getting the value of volume from user.
		String seekValue = ""+progress;
		//In prefs our volume value will be saved.
		settingActivity.prefs.setPref("seek_value",seekValue);
		//Setting up the volume.
		Activity_Setting.updateVolume(settingActivity, progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}

}
