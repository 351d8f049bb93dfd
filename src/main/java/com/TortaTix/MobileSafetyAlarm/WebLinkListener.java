/*
 * Opens AdUtils.webLink with an ACTION_VIEW intent from the slash screen; when no installed app
 * handles the link, ActivityNotFoundException is caught and a long toast shows.
 */
package com.TortaTix.MobileSafetyAlarm;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class WebLinkListener implements View.OnClickListener {
	final Activity_Slash slashActivity;
	
	WebLinkListener(Activity_Slash slash) {
		super();
		this.slashActivity = slash;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdUtils.webLink));
		try {
			slashActivity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(slashActivity, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
		}
	}
}
