/*
 * Click handler tied to the Dialog passed in at construction; a click on any view it is set on
 * dismisses that one dialog.
 */
package com.TortaTix.MobileSafetyAlarm;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	final Activity_Slash slashActivity;
	private final Dialog dialog;
	
	DialogDismissListener(Activity_Slash slash, Dialog dialog) {
		super();
		this.slashActivity = slash;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
