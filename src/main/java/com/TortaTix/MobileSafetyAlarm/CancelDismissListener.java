/*
 * Button handler for StopService1's password dialog that only dismisses it, so no password is
 * checked and the alarm state is left as it was.
 */
package com.TortaTix.MobileSafetyAlarm;

import android.content.DialogInterface;

class CancelDismissListener implements DialogInterface.OnClickListener {
	final StopService1 service;
	
	CancelDismissListener(StopService1 service) {
		super();
		this.service = service;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		//Just dismisses the dialog
		dialog.dismiss();
	}
}
