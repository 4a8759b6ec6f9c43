/*
 * Builds a date picker on an Android Spinner covering 31 consecutive days and reports date changes
 * to a listener. setupDateSpinner picks a start day, fills parallel lists of dates and formatted
 * labels, and installs one DateSpinnerAdapter as both the spinner's adapter and its item-selected
 * listener. The adapter keeps the last reported date, so repeated selections of the same day are
 * not reported again. getSelectedDate reads that stored date back from any spinner that was set up
 * this way.
 */
package ru.rambler.kassa.sdk.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.ui3.DateFormatter;
import ru.rambler.kassa.sdk.ui3.UiUtils;

public class DateSpinnerHelper {

    public interface OnDateSelectedListener {
        public void onDateSelected(Date date);
    }

    /**
     * Serves as both the data adapter and the selection listener. The labels and dates lists are
     * parallel, so position N in one matches position N in the other.
     */
    public static class DateSpinnerAdapter extends ArrayAdapter<String> implements AdapterView.OnItemSelectedListener {
        private final List<Date> dates;
        private final OnDateSelectedListener listener;
        private final Spinner spinner;
        private List<String> labels;
        /**
         * Last date passed to the listener. It starts as the first date, so the spinner's initial
         * selection of position 0 is not reported.
         */
        private Date selectedDate;
        private Date minDate;

        private LayoutInflater inflater;
        private Drawable calendarIcon;
        private final boolean compactLabels;
        /**
         * Label prefixes that compact mode shows in place of the part after the comma.
         */
        private final List<String> specialDays;

        public DateSpinnerAdapter(Context context, Spinner spinner, List<String> labels,
                                  List<Date> dates, OnDateSelectedListener listener, boolean compactLabels, List<String> specialDays, Date minDate) {
            super(context, R.layout.spinner_display_date, labels);
            this.dates = dates;
            this.spinner = spinner;
            this.listener = listener;
            this.compactLabels = compactLabels;
            this.specialDays = specialDays;
            this.labels = labels;
            this.minDate = minDate;

            // The dates list must not be empty, because the first entry is read here.
            selectedDate = dates.get(0);

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            calendarIcon = UiUtils.tintedIcon(R.drawable.icon_calendar, R.color.kassa_brend_color, context);
        }

        @Override
        public View getView(int position, View recycledView, ViewGroup parent) {
            View v = super.getView(position, recycledView, parent);
            // Only the collapsed view showing the current selection is shortened. Other positions
            // keep the full text set by ArrayAdapter.
            if (position == spinner.getSelectedItemPosition()) {
                String entry = getItem(position);
                if (compactLabels && entry.contains(", ")) {
                    String[] entries = entry.split(", ");
                    // A label "A, B" shows "A" when "A" is in specialDays and "B" otherwise. Only
                    // the first two comma-separated parts are considered.
                    String displayedEntry = specialDays.contains(entries[0]) ? entries[0] : entries[1];
                    if (v instanceof TextView) {
                        ((TextView) v).setText(displayedEntry);
                        ((TextView) v).setCompoundDrawables(calendarIcon, null, null, null);
                    }
                }
            }
            return v;
        }

        @Override
        public View getDropDownView(int position, View view, ViewGroup parent) {
            // A new row is inflated on every call and the recycled view is ignored.
            TextView itemView = (TextView) inflater.inflate(R.layout.date_spinner_item, null);
            itemView.setText(labels.get(position));
            Date itemDate = dates.get(position);
            // Days before minDate only get the light text colour. This adapter does not disable
            // them, so they can still be selected.
            if (minDate != null && itemDate.before(minDate)) {
                itemView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.global_text_light));
            } else {
                itemView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.global_text_dark));
            }
            return itemView;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
            // selectedDate changes only while a listener is set. Without one, getSelectedDate
            // keeps returning the first date.
            if (listener != null) {
                Date date = dates.get(pos);
                // A null date is always reported. Any other date is reported only if it differs
                // from the one reported last.
                if (date == null || !date.equals(selectedDate)) {
                    selectedDate = date;
                    listener.onDateSelected(date);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }

        public Date getSelectedDate() {
            return selectedDate;
        }
    }

    /**
     * Passing -1 means no current date, so the returned index is 0.
     */
    public int setupDateSpinner(Context context, Spinner dateSpinner, Date minDate, boolean isCompact, OnDateSelectedListener onDateSelectedListener) {
        return setupDateSpinner(context,dateSpinner,minDate,isCompact,onDateSelectedListener,-1L);
    }

    /**
     * Returns the position of the day matching currentDateMillis. The spinner's selection is not
     * changed here, so the caller has to apply it.
     */
    public int setupDateSpinner(Context context, Spinner dateSpinner, Date minDate, boolean isCompact, OnDateSelectedListener onDateSelectedListener, long currentDateMillis) {
        Calendar cal = Calendar.getInstance();

        int index = 0;
        Resources res = context.getResources();
        final List<String> specialDays = Arrays.asList(res.getStringArray(R.array.date_spinner_special_days));

        List<String> labels = new ArrayList<String>(31);
        List<Date> dates = new ArrayList<Date>(31);
        // Both fields must be read before resetToStartDay, because getCalendarField moves the
        // shared calendar to currentDateMillis.
        int currentDay = getCalendarField(cal, currentDateMillis, Calendar.DAY_OF_MONTH);
        int currentMonth = getCalendarField(cal,currentDateMillis,Calendar.MONTH);

        resetToStartDay(cal, minDate);

        for (int i = 0; i < 31; i++) {
            Date itemDate = cal.getTime();
            dates.add(itemDate);
            labels.add(DateFormatter.formatRelativeDate(res, itemDate));
            // Only day and month are compared. That is enough within a 31-day window, because no
            // day-and-month pair repeats in it.
            if (currentDay == cal.get(Calendar.DAY_OF_MONTH) && currentMonth == cal.get(Calendar.MONTH)) {
                index = i;
            }
            // Calendar.add rolls over month and year ends, so the window can cross into the next
            // month.
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }

        DateSpinnerAdapter adapter = new DateSpinnerAdapter(context, dateSpinner, labels, dates, onDateSelectedListener, isCompact, specialDays, minDate);
        dateSpinner.setAdapter(adapter);
        dateSpinner.setPrompt(res.getString(R.string.hint_date_spinner));
        dateSpinner.setOnItemSelectedListener(adapter);

        return index;
    }

    /**
     * Returns 0 when timeMillis is not positive. DAY_OF_MONTH is never 0, so in that case no day
     * matches and the index stays 0.
     */
    private int getCalendarField(Calendar c, long timeMillis, int field) {
        int result = 0;
        if (timeMillis > 0) {
            c.setTime(new Date(timeMillis));
            result = c.get(field);
        }
        return result;
    }

    private void resetToStartDay(Calendar calendar, Date minDate) {
        calendar.setTime(new Date());
        // A minDate later than now becomes the first day, including its time of day.
        if (minDate != null && minDate.after(calendar.getTime())) {
            calendar.setTime(minDate);
        } else if (calendar.get(Calendar.HOUR_OF_DAY) < 6) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
    }

    /**
     * Falls back to the current time when there is no spinner or no adapter. Any other adapter
     * type fails the cast.
     */
    public static Date getSelectedDate(Spinner spinner) {
        if (spinner != null) {
            DateSpinnerAdapter adapter = (DateSpinnerAdapter) spinner.getAdapter();
            return adapter != null ? adapter.getSelectedDate() : new Date();

        }
        return new Date();
    }
}
