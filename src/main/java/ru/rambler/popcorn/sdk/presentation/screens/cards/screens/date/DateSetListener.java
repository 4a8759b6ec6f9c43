/*
 * Bridges the date picker dialog to a DatePresenter: each chosen date is built into a DateTime by
 * the presenter's DatePickerHelper and passed to setDate, which reloads the card.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.date;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    private final DatePresenter presenter;
    private DateSetListener(DatePresenter presenter) {
        this.presenter = presenter;
    }

    public static DatePickerDialog.OnDateSetListener create(DatePresenter presenter){
        return new DateSetListener(presenter);
    }
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Picker values go unchanged to buildDate, including DatePicker's zero-based month.
        presenter.setDate(presenter.placeMap.buildDate(year, month, dayOfMonth));
    }
}
