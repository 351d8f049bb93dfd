/*
 * RETRY handler for the settings screen's empty-password error; it reaches the settings activity
 * through the PasswordSaveListener that made it and reopens its password dialog.
 */
package com.TortaTix.MobileSafetyAlarm;

import android.content.DialogInterface;

class PasswordRetryDialogListener implements DialogInterface.OnClickListener {
	final PasswordSaveListener parentListener;
	
	PasswordRetryDialogListener(PasswordSaveListener listener) {
		super();
		this.parentListener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parentListener.settingActivity.passwordDialog();
	}
}
