/*
 * Saves the password typed on the settings screen and starts the alarm service. An empty entry
 * shows an error dialog whose RETRY reopens the password dialog. Any other text sets StopService
 * to 0, stores the text as password_value, starts StartService1, finishes the settings screen and
 * shows a toast.
 */
package com.TortaTix.MobileSafetyAlarm;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

class PasswordSaveListener implements DialogInterface.OnClickListener {
	final Activity_Setting settingActivity;
	
	PasswordSaveListener(Activity_Setting setting) {
		super();
		this.settingActivity = setting;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		String passwordUsed = settingActivity.editTextSetPassword.getText().toString();
		// Only the empty string is refused; any other text, even one digit, is accepted.
		if (passwordUsed.equals("")) {
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(settingActivity.context);
			alertBuilder.setTitle("ERROR");
			alertBuilder.setMessage("The password you have entered is empty. \n \nPlease try again!");

			alertBuilder.setPositiveButton("CANCEL", null);
			// set a negative/no button and create a listener
			alertBuilder.setNegativeButton("RETRY", new PasswordRetryDialogListener(this));

			// display a message on screen
			AlertDialog alertDialog = alertBuilder.create();
			alertDialog.show();
		}
		else {
			settingActivity.prefs.setPref("StopService", "0");
			// StopService1 reads this key in onCreate and compares the typed digits to it to
			// silence the alarm.
			settingActivity.prefs.setPref("password_value", passwordUsed);
			settingActivity.startService(new Intent(settingActivity.getBaseContext(),StartService1.class));
			settingActivity.finish();
			Toast.makeText(settingActivity.context, "Service started", Toast.LENGTH_LONG).show();
		}
		
	}
}
