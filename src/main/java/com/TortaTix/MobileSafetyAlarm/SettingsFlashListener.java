/*
 * Any click calls saveCheckBoxes on the settings screen it was built with. The clicked view is
 * ignored, so the behaviour is the same whichever toggle it is attached to.
 */
package com.TortaTix.MobileSafetyAlarm;

import android.view.View;

/**
 * Any click makes Activity_Setting resync its toggles.
 */
class SettingsFlashListener implements View.OnClickListener {
	final Activity_Setting settingActivity;
	
	SettingsFlashListener(Activity_Setting setting) {
		super();
		this.settingActivity = setting;
	}

	@Override
	public void onClick(View v) {
		settingActivity.saveCheckBoxes();
	}
}
