/*
 * Handles the date dialog's set button by copying DateTimePicker's latest dateText into the target
 * field; showDateTimeDialog fills dateText before any click.
 */
package com.jalmedex.util;

import android.content.DialogInterface;
import android.widget.EditText;

class ConfirmClickListener implements
		android.content.DialogInterface.OnClickListener {
	final DateTimePicker dateTimePicker;
	private final EditText dateInput;

	ConfirmClickListener(DateTimePicker dateTimePicker, EditText dateInput) {
		this.dateTimePicker = dateTimePicker;
		this.dateInput = dateInput;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dateInput.setText(dateTimePicker.dateText);
	}
}
