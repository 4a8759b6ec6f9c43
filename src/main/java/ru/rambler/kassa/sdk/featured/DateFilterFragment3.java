/*
 * Schedule list for one event, filtered by date and location. setupFilters wires a geo widget and
 * a date spinner, and their changes trigger loads from an injected TicketsByDateLoader that is
 * attached only between onStart and onStop. The date selected in the spinner is the current date,
 * used both for reloads and for the arguments bundle passed on. A firstLoad flag, cleared once
 * data arrives, limits when the header is shown as progress is toggled.
 */
package ru.rambler.kassa.sdk.featured;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.ScheduleInfoActivity;
import ru.rambler.kassa.sdk.SdkGlobals;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.domain.vo.OrderSummary;
import ru.rambler.kassa.sdk.geo.widget.GeoWidget;
import ru.rambler.kassa.sdk.providers.TicketsByDateLoader;
import ru.rambler.kassa.sdk.storage.FilteredDataSource;
import ru.rambler.kassa.sdk.ui.DateSpinnerHelper;
import ru.rambler.kassa.sdk.ui3.AppUtils;

public class DateFilterFragment3 extends PlaceListFragment {
    private GeoWidget geoWidget;

    /**
     * Injected in onCreate; the geo and date callbacks use it, so they must not fire before
     * injection.
     */
    TicketsByDateLoader presenter;
    private int dateIndex;
    private Spinner dateSpinner;
    /**
     * True until the first setData; read by showProgress.
     */
    private boolean firstLoad = true;

    @Override
    boolean isPlacesMode() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkComponentHolder.getComponent().inject(this);
    }

    @Override
    View.OnClickListener getHeaderClickListener() {
        // The host activity must be a ScheduleInfoActivity, otherwise the click throws
        // ClassCastException.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ScheduleInfoActivity) getActivity()).showInfo();
            }
        };
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // geoWidget is assigned in setupFilters, which must run before progress is hidden.
        geoWidget.refresh();
    }

    @Override
    protected boolean isLocationEnabled() {
        return SdkGlobals.FeatureFlags.isEnabled();
    }

    @Override
    void setupFilters(View view) {
        dateSpinner = (Spinner) view.findViewById(R.id.date_spinner);
        // setup location
        LinearLayout panel = (LinearLayout) view.findViewById(R.id.panel_location_calendar_wrapper);
        geoWidget = (GeoWidget) panel.findViewById(R.id.geoRequestLayout);

        geoWidget.setLocationView(view.findViewById(R.id.spinner_location));
        geoWidget.setGPSItemName(R.string.geo_movies_name);
        geoWidget.setVisibility(View.VISIBLE);
        geoWidget.refresh();

        geoWidget.setGeoChangeListener(new GeoWidget.OnGeoChangeListener() {
            @Override
            public void onLocationReady() {
                // A ready location triggers a load without refresh.
                presenter.load(false);
            }
        });

        DateSpinnerHelper task = new DateSpinnerHelper();
        // The spinner starts from the event's date and returns the index to preselect; choosing a
        // date reloads without the refresh indicator.
        dateIndex = task.setupDateSpinner(getActivity(), dateSpinner, AppUtils.getEventDate(getEvent()), true, new DateSpinnerHelper.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                reload(date, false);
            }
        });
        dateSpinner.setSelection(dateIndex);
    }

    @Override
    public void showProgress(boolean show) {
        // A true value makes the header VISIBLE, which happens only after progress ends, during
        // the first load, and when AppUtils.isSameDayAndMonth is false for the selected date;
        // every other case sets GONE.
        final boolean hideDateFilter = !show &&
                firstLoad &&
                !AppUtils.isSameDayAndMonth(getCurrentDate());

        setHeaderVisibility(hideDateFilter ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setData(List<OrderSummary> data) {
        super.setData(data);
        // The first load finishes with its data, not when the presenter hides progress before it.
        firstLoad = false;
    }

    @Override
    public Date getCurrentDate() {
        // Read from the spinner, so it is only valid after setupFilters.
        return DateSpinnerHelper.getSelectedDate(dateSpinner);
    }

    @Override
    public Bundle buildArguments() {
        FilteredDataSource pairFilteredDataSource = getFilteredList();
        Bundle args;

        // With no filtered list, the arguments are null rather than an empty bundle.
        if (pairFilteredDataSource == null) {
            args = null;
        } else {
            args = new Bundle();
            // The cast requires getItems to return an ArrayList; any other list type throws here.
            args.putSerializable("schedule_list", (ArrayList) pairFilteredDataSource.getItems());
            args.putInt("place_type", 0);
            args.putLong("event_id", getEvent().getId());
            // date is the selected day and start_date is the event's own date, both as epoch
            // milliseconds.
            args.putLong("date", getCurrentDate().getTime());
            args.putLong("start_date", AppUtils.getEventDate(getEvent()).getTime());
        }
        return args;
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
    public void onResume() {
        super.onResume();
        // The geo widget is refreshed on each resume as well as each time progress hides.
        geoWidget.refresh();
    }

    @Override
    void setLoading(boolean loading) {
        super.setLoading(loading);
        // Runs the inherited loading step first, then asks the presenter to refresh.
        presenter.refreshIfAttached(loading);
    }
}
