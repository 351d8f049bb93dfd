/*
 * Checks the digits typed into StopService1's password dialog against its stored password. A match
 * stops the alarm, saves StopService as 1 and alert_value as 0, opens Activity_Slash and finishes
 * the alarm screen. A mismatch shows an error dialog whose RETRY button reopens the password
 * dialog.
 */
package com.TortaTix.MobileSafetyAlarm;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

class PasswordConfirmListener implements DialogInterface.OnClickListener {
	final StopService1 service;
	
	PasswordConfirmListener(StopService1 service) {
		super();
		this.service = service;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String passwordUsed = service.passwordField.getText().toString();
		// Exact, case-sensitive comparison; an empty field matches only an empty stored password.
		if (passwordUsed.equals(service.password)) {
			// Stop the alarm
			service.stopAlarm();
			service.prefs.setPref("StopService","1");
			// With alert_value at 0, StopService1.onDestroy, reached through the finish below,
			// schedules no new broadcast.
			service.prefs.setPref("alert_value","0");

			Intent intent = new Intent(service,Activity_Slash.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			service.startActivity(intent);
			service.finish();
		}
		else {
			//Ask for the password again
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(service.context);
			alertBuilder.setTitle("ERROR");
			alertBuilder.setMessage("The password you have entered is incorrect. \n \nPlease try again!");

			// CANCEL has no listener, so it only closes the error dialog and the alarm keeps
			// running.
			alertBuilder.setPositiveButton("CANCEL", null);
			// set a negative/no button and create a listener
			alertBuilder.setNegativeButton("RETRY", new PasswordRetryListener(this));

			// display a message on screen
			AlertDialog alertDialog = alertBuilder.create();
			alertDialog.show();
		}
	}
}
