/*
 * PlaceEventsFragment variant that gets its data from an injected CachedTicketsPresenter and hides
 * the header date spinner. The presenter is attached only between onStart and onStop.
 */
package ru.rambler.kassa.sdk.featured;

import android.os.Bundle;
import android.view.View;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.providers.CachedTicketsPresenter;

public class DateFilterFragment2 extends PlaceEventsFragment {

    /**
     * Set by DateFilterFragmentInjector during onCreate, so it is null before then.
     */
    CachedTicketsPresenter datePresenter;

    @Override
    public void onStart() {
        super.onStart();
        datePresenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        datePresenter.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onStart, because onStart calls attachView on
        // datePresenter.
        SdkComponentHolder.getComponent().inject(this);
    }

    @Override
    public void customizeHeader(View header) {
        header.findViewById(R.id.date_spinner).setVisibility(View.GONE);
    }

    @Override
    public void reload() {
        // Reload is delegated to the presenter with true as its argument.
        datePresenter.refreshIfAttached(true);
    }
}
