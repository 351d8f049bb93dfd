/*
 * Background loop that, while alarmActive stays true, sleeps one second and then starts a
 * one-second vibration.
 */
package com.TortaTix.MobileSafetyAlarm;

class VibrationRunnable implements Runnable {
	final StopService1 service;
	
	VibrationRunnable(StopService1 service) {
		super();
		this.service = service;
	}

	@Override
	public void run() {
		// Checked once per pass, so after alarmActive turns false the loop ends within about a
		// second.
		while (service.alarmActive) {
			//Buffer time
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			// vibrate returns at once, so each vibration runs during the next pass's sleep.
			service.vibrator.vibrate(1000);
		}
	}
}
