/*
 * One-shot timer that flips the torch when it finishes and then asks StopService1 for a new
 * one-second countdown, so the torch blinks in a chain.
 */
package com.TortaTix.MobileSafetyAlarm;

import android.os.CountDownTimer;

class FlashBlinkTimer extends CountDownTimer {
	final StopService1 service;
	
	FlashBlinkTimer(StopService1 service, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.service = service;
	}

	@Override
	public void onFinish() {
		if(service.torchOn) {
			service.turnTorchOff();
		}
		else {
			service.turnTorchOn();
		}
		// startCountdown only starts a new timer while alarmActive is true, so the chain ends once
		// that flag goes false.
		service.startCountdown(1000, service.alarmActive);
	}

	@Override
	public void onTick(long millisUntilFinished) {}
}
