/*
 * Pictured cinema list whose loading goes to a CityListPresenter injected in onCreate, attached
 * while the fragment is started and detached when it stops.
 */
package ru.rambler.kassa.sdk.featured;

import android.os.Bundle;

import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.providers.CityListPresenter;

public class CinemaListFragment extends PicturedCinemasListFragment {
    CityListPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkComponentHolder.getComponent().inject(this);
    }

    @Override
    void setLoading(boolean refresh) {
        presenter.refreshIfAttached(refresh);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached here and detached in onStop, so the presenter only works with a started
        // fragment.
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }
}
