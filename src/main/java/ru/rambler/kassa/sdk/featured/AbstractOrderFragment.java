/*
 * Turns the place list into an order picker with no filtering. The date and location spinners are
 * hidden. Tapping an item opens the details activity for the selected item with the flag set to
 * true. The selected date is the moment of each call, no extras are supplied and progress changes
 * are ignored.
 */
package ru.rambler.kassa.sdk.featured;

import android.os.Bundle;
import android.view.View;

import java.util.Date;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.ui3.AppUtils;

public abstract class AbstractOrderFragment extends PlaceListFragment {
    @Override
    boolean isFilterEnabled() {
        return false;
    }

    @Override
    void setupFilterViews(View view) {
        view.findViewById(R.id.date_spinner).setVisibility(View.GONE);
        view.findViewById(R.id.spinner_location).setVisibility(View.GONE);
    }

    @Override
    View.OnClickListener createClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppUtils.startDetailsActivity(getActivity(), getSelectedItem(), true);
            }
        };
    }

    @Override
    public Date getSelectedDate() {
        // A new Date is built on every call, so callers never see a stored selection.
        return new Date();
    }

    @Override
    public Bundle getExtras() {
        return null;
    }

    @Override
    public void showProgress(boolean progress) {
        //No Operation
    }
}
