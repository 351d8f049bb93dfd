package com.TortaTix.MobileSafetyAlarm;

import android.view.View;

/**
 * Any click makes Activity_Setting resync its toggles.
 */
class SettingsTapListener implements View.OnClickListener {
	final Activity_Setting settingActivity;
	
	SettingsTapListener(Activity_Setting setting) {
		super();
		this.settingActivity = setting;
	}

	@Override
	public void onClick(View v) {
		settingActivity.setupCheckBoxes();
	}
}
