/*
 * Dialog button handler that finishes the slash activity; an exception thrown by finish is caught
 * and dropped, so the click never passes an error up.
 */
package com.TortaTix.MobileSafetyAlarm;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
	final Activity_Slash slashActivity;
	
	ExitDialogListener(Activity_Slash slash) {
		super();
		this.slashActivity = slash;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			slashActivity.finish();
		} catch (Exception e) {

		}
	}
}
