/*
 * Walks the app's chain of screens the way a launch would. It takes the launch intent from the
 * package manager and builds that activity with the intent. It then idles the main looper so
 * posted work such as the splash's ad load runs, and follows the next started activity, printing
 * each short class name. It asserts nothing and ends at the first screen that starts no other.
 */
package com.TortaTix.MobileSafetyAlarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric: the launcher activity that the manifest names, then each
 * screen that the app opens in turn, printing their names. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		while (intent != null) {
			System.out.println("Screen: " + intent.getComponent().getShortClassName());
			Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
			shadowOf(Looper.getMainLooper()).idle();
			intent = shadowOf(app).getNextStartedActivity();
		}
	}
}
