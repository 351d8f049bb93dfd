/*
 * Click handler on the exit screen that starts Activity_Slash and then finishes the exit activity.
 */
package com.TortaTix.MobileSafetyAlarm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

class ExitRestartListener implements View.OnClickListener {
	final Activity_Exit exitActivity;
	
	ExitRestartListener(Activity_Exit exit) {
		super();
		this.exitActivity = exit;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(View v) {
		Intent intent=new Intent(exitActivity,Activity_Slash.class);
		// setFlags puts CLEAR_TASK in place of any earlier flags, then addFlags ORs in CLEAR_TOP.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		exitActivity.startActivity(intent);
		exitActivity.finish();
	}
}
