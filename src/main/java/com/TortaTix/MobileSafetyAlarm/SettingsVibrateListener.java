/*
 * Hands each click to the settings screen's saveCheckBoxes without looking at the view, so this
 * behaves like the flash and sound listeners.
 */
package com.TortaTix.MobileSafetyAlarm;

import android.view.View;

/**
 * Any click makes Activity_Setting resync its toggles.
 */
class SettingsVibrateListener implements View.OnClickListener {
	final Activity_Setting settingActivity;
	
	SettingsVibrateListener(Activity_Setting setting) {
		super();
		this.settingActivity = setting;
	}

	@Override
	public void onClick(View v) {
		settingActivity.saveCheckBoxes();
	}
}
