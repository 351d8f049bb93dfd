/*
 * Click handler for the settings screen's digit buttons: passes the pressed button's label with
 * the activity to Activity_Setting.appendPasswordText.
 */
package com.TortaTix.MobileSafetyAlarm;

import android.view.View;
import android.widget.Button;

class SettingDigitListener implements View.OnClickListener {
	final Activity_Setting settingActivity;
	
	SettingDigitListener(Activity_Setting setting) {
		super();
		this.settingActivity = setting;
	}

	@Override
	public void onClick(View v) {
		Button clicked = (Button) v;
		Activity_Setting.appendPasswordText(settingActivity, clicked.getText());
	}
}
