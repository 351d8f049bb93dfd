/*
 * The inherited click runs first, so the dialog is dismissed before requestCameraPermission raises
 * a new request on the inherited slashActivity.
 */
package com.TortaTix.MobileSafetyAlarm;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the permission dialog and asks for the camera permission again.
 */
class PermissionDoListener extends DialogDismissListener {
	
	PermissionDoListener(Activity_Slash slash, Dialog dialog) {
		super(slash, dialog);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		slashActivity.requestCameraPermission();
	}
}
