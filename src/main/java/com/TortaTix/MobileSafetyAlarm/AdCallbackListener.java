package com.TortaTix.MobileSafetyAlarm;

import android.content.Intent;

import com.facebook.ads.a_2;

class AdCallbackListener implements com.facebook.ads.z {
	final Activity_Splash splashActivity;
	
	AdCallbackListener(Activity_Splash splash) {
		super();
		this.splashActivity = splash;
	}

	@Override
	public void a(a_2 ad) {
		// This callback and the error callback both go on to Activity_Slash and close the splash,
		// so startup continues either way.
		Intent intent = new Intent(splashActivity, Activity_Slash.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		splashActivity.startActivity(intent);
		splashActivity.finish();
		
		// Called on the interstitial after the splash has already finished.
		splashActivity.interstitialAd.b();
	}

	@Override
	public void a(a_2 ad, com.facebook.ads.h adError) {
		Intent intent = new Intent(splashActivity, Activity_Slash.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		splashActivity.startActivity(intent);
		splashActivity.finish();
	}

	@Override
	public void b(a_2 ad) {
		
	}

	@Override
	public void c(a_2 ad) {
		
	}

	@Override
	public void d(a_2 ad) {
		
	}

	@Override
	public void e(a_2 ad) {
		
	}
}
