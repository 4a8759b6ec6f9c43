/*
 * Date picker dialog using the Popcorn date picker theme that clears its title each time the
 * selected date changes.
 */
package ru.rambler.popcorn.sdk.presentation.widgets;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import ru.rambler.popcorn.sdk.R;

public class NoTitleDatePickerDialog extends DatePickerDialog {

    public NoTitleDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, R.style.Theme_Popcorn_Main_DatePickerDialog, callBack, year, monthOfYear, dayOfMonth);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        super.onDateChanged(view, year, month, day);
        // Cleared after the base handling, so any title set there is removed.
        setTitle(null);
    }
}
