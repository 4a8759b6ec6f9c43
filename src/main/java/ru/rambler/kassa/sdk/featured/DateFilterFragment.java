/*
 * Place events list whose header holds a date spinner: picking a date triggers a reload through
 * the injected presenter, and getCurrentDate reads the chosen date back from the spinner. The
 * presenter is injected in onCreate, attached in onStart and detached in onStop, so the fragment
 * is its view only between those two calls.
 */
package ru.rambler.kassa.sdk.featured;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import java.util.Date;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.providers.CachedTicketsPresenterV2;
import ru.rambler.kassa.sdk.ui.DateSpinnerHelper;

public class DateFilterFragment extends PlaceEventsFragment {

    /**
     * Left package-visible so the component's inject call in onCreate can fill it.
     */
    CachedTicketsPresenterV2 presenter;

    private Spinner dateSpinner;

    /**
     * -1 means the arguments carried no "date"; it is passed to the spinner setup unchanged.
     */
    private long selectedDate = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkComponentHolder.getComponent().inject(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override
    public void customizeHeader(View headerView) {
        dateSpinner = (Spinner) headerView.findViewById(R.id.date_spinner);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("date")) {
            selectedDate = arguments.getLong("date");
        }
        // The spinner range starts at the place's first session date, and the helper returns the
        // index to preselect for selectedDate. The listener ignores the chosen date and runs a
        // non-forced load; the date is read back later through getCurrentDate.
        int selectedDateIndex = new DateSpinnerHelper().setupDateSpinner(getActivity(),
                dateSpinner, new Date(getPlace().getFirstSessionDate()), false, new DateSpinnerHelper.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(Date selected) {

                        presenter.load(false);
                    }
                }, selectedDate);
        dateSpinner.setSelection(selectedDateIndex);

    }

    @Override
    public Date getCurrentDate() {
        return DateSpinnerHelper.getSelectedDate(dateSpinner);
    }

    @Override
    public void reload() {
        // Forced load, unlike the spinner's load(false).
        presenter.load(true);
    }
}
