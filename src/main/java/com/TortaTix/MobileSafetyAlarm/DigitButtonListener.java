package com.TortaTix.MobileSafetyAlarm;

import android.view.View;
import android.widget.Button;

/**
 * Each digit button appends its label to the password field.
 */
class DigitButtonListener implements View.OnClickListener {
	final StopService1 service;
	
	DigitButtonListener(StopService1 service) {
		super();
		this.service = service;
	}

	@Override
	public void onClick(View v) {
		//A button to enter the password as digits in an edit text
		Button clicked = (Button) v;
		service.appendDigit(clicked.getText());
	}
}
