package com.TortaTix.MobileSafetyAlarm;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the permission dialog and asks for the camera permission again.
 */
class PermissionDoListener implements View.OnClickListener {
	final Activity_Slash slashActivity;
	private final Dialog dialog;
	
	PermissionDoListener(Activity_Slash slash, Dialog dialog) {
		super();
		this.slashActivity = slash;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		slashActivity.requestCameraPermission();
	}
}
