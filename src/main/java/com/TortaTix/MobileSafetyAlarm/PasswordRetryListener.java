package com.TortaTix.MobileSafetyAlarm;

import android.content.DialogInterface;

/**
 * RETRY inflates a new password dialog, so the digit field starts empty again.
 */
class PasswordRetryListener implements DialogInterface.OnClickListener {
	final PasswordConfirmListener passwordListener;
	
	PasswordRetryListener(PasswordConfirmListener listener) {
		super();
		this.passwordListener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		//Show the password dialog again to ask the user for the password.
		passwordListener.service.showPasswordDialog();
	}
}
