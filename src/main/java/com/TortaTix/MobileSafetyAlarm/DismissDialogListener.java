/*
 * Dialog button handler for the settings screen that dismisses the dialog of the pressed button,
 * reading and saving nothing.
 */
package com.TortaTix.MobileSafetyAlarm;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final Activity_Setting settingActivity;
	
	DismissDialogListener(Activity_Setting setting) {
		super();
		this.settingActivity = setting;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
