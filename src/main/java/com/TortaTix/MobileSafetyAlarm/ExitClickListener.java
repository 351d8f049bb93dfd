/*
 * Click handler that finishes the exit activity it was built with.
 */
package com.TortaTix.MobileSafetyAlarm;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
	final Activity_Exit exitActivity;
	
	ExitClickListener(Activity_Exit exit) {
		super();
		this.exitActivity = exit;
	}

	@Override
	public void onClick(View v) {
		exitActivity.finish();
	}
}
