package com.nhn.android.nbooks.pushnoti.ui;

import android.app.TimePickerDialog;
import android.content.Context;

/**
 * Time picker of the quiet-hours setting (start or end time).
 */
public class ManerModeTimePickerDialog extends TimePickerDialog {

    public ManerModeTimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay, int minute,
                                     boolean is24HourView) {
        super(context, listener, hourOfDay, minute, is24HourView);
    }
}
