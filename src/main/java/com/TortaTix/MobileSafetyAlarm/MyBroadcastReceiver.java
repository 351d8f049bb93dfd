/*
 * Keeps the shake-detection service StartService1 running when a broadcast arrives. The
 * "StopService" preference decides whether the service should run: any value other than the
 * default "1" starts it if it is not already running. Separately, an active alarm ("alert_value"
 * is "1") always sends a start request.
 */
package com.TortaTix.MobileSafetyAlarm;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyBroadcastReceiver extends BroadcastReceiver
{
    private Intent serviceIntent;
    private Context context;

    // Method used to check if a service is running
    private boolean isServiceRunning(Class<?> serviceClass)
    {
        // This relies on the context field, so onReceive must store it before calling this method.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
        {
            if (serviceClass.getName().equals(service.service.getClassName()))
            {
                return true;
            }
        }
        return false;
    }


    // This method is called after a BroadcastReceiver receives an intent
    @Override
    public void onReceive(Context context, Intent intent)
    {
        this.context = context;
        PreferenceStore prefs = new PreferenceStore(context);
        // With nothing stored, "StopService" defaults to "1", which skips the start; only an
        // explicitly stored different value enables it.
        if (!prefs.getPref("StopService","1").equals("1"))
        {
            // Start the service if it is not running yet
            if (!isServiceRunning(StartService1.class))
            {
                serviceIntent = new Intent(context, StartService1.class);
                context.startService(serviceIntent);
            }
        }

        // This branch does not check whether the service is running. A start request to a service
        // that is already running only delivers another onStartCommand.
        if (prefs.getPref("alert_value","0").equals("1")) {
            serviceIntent = new Intent(context, StartService1.class);
            context.startService(serviceIntent);
        }
    }
}
