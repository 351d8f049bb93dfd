/*
 * Dialog button handler for the slash screen that cancels the dialog whose button was pressed,
 * which also fires any cancel listener on it.
 */
package com.TortaTix.MobileSafetyAlarm;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final Activity_Slash slashActivity;
	
	CancelDialogListener(Activity_Slash slash) {
		super();
		this.slashActivity = slash;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
