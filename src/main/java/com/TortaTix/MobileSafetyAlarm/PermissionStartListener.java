package com.TortaTix.MobileSafetyAlarm;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

class PermissionStartListener implements View.OnClickListener {

	final Activity_Slash slashActivity;
	
	PermissionStartListener(Activity_Slash slash) {
		super();
		this.slashActivity = slash;
	}

	@Override
	public void onClick(View v) {
		// Any exception here is swallowed, so the click then does nothing.
		try {
			// Continue only if the camera permission is granted.
			if (slashActivity.requestCameraPermission()) {
				//Android 6 (Marshmallow) or greater.
				if (Build.VERSION.SDK_INT >= 23) {
					slashActivity.requestWriteSettings();	// Request for 'write settings permission' 
					// Checked right after the request call. When it is false, a toast asks the
					// user, and a later click tries again.
					if (slashActivity.hasWriteSettings) {
						// Start the app if user has write setting permission
						Intent intent = new Intent(slashActivity,Activity_Setting.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						slashActivity.startActivity(intent);
						slashActivity.finish();
						// The interstitial is shown after finish() has been called on the
						// activity.
						slashActivity.showInterstitial();
					}
					else {
						// Tell the user to grant the write setting permission first
						Toast.makeText(slashActivity.getApplicationContext(), "Please Give Permission First So You Can Use This Application !!!", Toast.LENGTH_SHORT).show();
					}
				}
				else {
					// Start the app if android version is below android - 6
					Intent intent = new Intent(slashActivity,Activity_Setting.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					slashActivity.startActivity(intent);
					slashActivity.finish();
					slashActivity.showInterstitial();
				}
			}

		} catch (Exception e) {
		}
	}
}
