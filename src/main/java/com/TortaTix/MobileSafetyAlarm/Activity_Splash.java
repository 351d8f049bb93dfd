/*
 * Defers the ad loading by posting AdLoaderRunnable, given this activity, to the main looper's
 * queue, so it runs only after onCreate has returned.
 */
package com.TortaTix.MobileSafetyAlarm;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * Launcher. It loads the full-screen ad; AdCallbackListener then opens Activity_Slash.
 */
public class Activity_Splash extends Activity {

	com.facebook.ads.InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new Handler(getMainLooper()).post(new AdLoaderRunnable(this));
	}
}
