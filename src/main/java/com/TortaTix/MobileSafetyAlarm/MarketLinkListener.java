package com.TortaTix.MobileSafetyAlarm;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class MarketLinkListener implements View.OnClickListener {
	final Activity_Slash slashActivity;
	
	MarketLinkListener(Activity_Slash slash) {
		super();
		this.slashActivity = slash;
	}

	@Override
	public void onClick(View v) {
		// The market: scheme needs a store app. Without one, startActivity throws
		// ActivityNotFoundException, and a toast is shown instead.
		Uri uri = Uri.parse("market://details?id="+slashActivity.getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			slashActivity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(slashActivity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
		}
	}
}
