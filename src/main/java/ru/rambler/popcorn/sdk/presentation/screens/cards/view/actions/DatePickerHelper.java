/*
 * Shows a date dialog preset to one date and bounded by a min and max, then recolors its header
 * once theme colors arrive through the result callback. show builds the dialog, keeps its
 * DatePicker in a field, hands this helper to the router and opens the dialog. onResult later
 * recolors that stored picker, so show must run first. buildDate turns the dialog's zero-based
 * month back into a date.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.actions;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import org.joda.time.DateTime;

import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.data.config.ThemeColors;
import ru.rambler.popcorn.sdk.data.config.ThemeStyle;
import ru.rambler.popcorn.sdk.helpers.ViewColorizer;
import ru.rambler.popcorn.sdk.presentation.widgets.NoTitleDatePickerDialog;

/***************************************************************
 *
 * Хелпер который служит для отображения DatePicker. В нем осущствляется перехват момента показа DatePicker
 * и перекраска хедера в цвета из конфига
 *
 ***************************************************************/
public class DatePickerHelper implements ResultHolder.ResultCallback {

    private DatePicker picker;

    private ResultHolder router;

    public DatePickerHelper(ResultHolder router) {
        this.router = router;
    }

    /***************************************************************
     *
     * отображает на экране DatePicker и устанавливает результатом колбэк для перекраски хедера,
     * после получени результата показа
     *
     ***************************************************************/
    public void show(Context context,
                     DateTime currentDate,
                     DateTime minDate,
                     DateTime maxDate,
                     DatePickerDialog.OnDateSetListener onDateSetListener) {
        NoTitleDatePickerDialog dateDialog = new NoTitleDatePickerDialog(context,
                onDateSetListener,
                currentDate.getYear(),
                currentDate.getMonthOfYear() - 1, //Месяц в диплоге начинается с 0
                currentDate.getDayOfMonth());

        picker = dateDialog.getDatePicker();

        // The lower bound is the earlier of the two dates, so it never passes the max. With
        // minDate 10 May and maxDate 5 May, both bounds become 5 May and only that day can be
        // picked.
        long min = minDate.getMillis() < maxDate.getMillis() ? minDate.getMillis() : maxDate.getMillis();
        picker.setMinDate(min);
        picker.setMaxDate(maxDate.getMillis());

        // The picker field is already set here, so a callback arriving after this point finds a
        // picker to recolor.
        router.dispatch(this);
        dateDialog.show();
    }

    public DateTime buildDate(int year, int monthOfYear, int dayOfMonth) {
        // Adds 1 because the picker reports January as 0, and the time of day comes from the
        // current moment. The day is set last, so it overwrites any clamp from the month step: on
        // 31 March, picking 15 February gives 28 February after the month step, then 15 February.
        return DateTime.now().withYear(year).withMonthOfYear(monthOfYear + 1).withDayOfMonth(dayOfMonth);
    }

    @Override
    public void onResult(ThemeColors themeColors, ThemeStyle style) {
        // Only the header color of the config is applied; the style is not used.
        ViewColorizer.setDatePickerHeaderColor(picker, themeColors.getHeaderColor());
    }
}
