/*
 * PlaceEventsFragment variant backed by an injected ArchivedTicketsPresenter. It injects in
 * onCreate, attaches the presenter in onStart and detaches it in onStop. It also hides the header
 * date spinner and sends reload to the presenter.
 */
package ru.rambler.kassa.sdk.featured;

import android.os.Bundle;
import android.view.View;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.providers.ArchivedTicketsPresenter;

public class PlacesFilterFragment extends PlaceEventsFragment {

    /**
     * Set by PlacesFilterFragmentInjector in onCreate, and it must be non-null by the time onStart
     * attaches it.
     */
    ArchivedTicketsPresenter placesPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkComponentHolder.getComponent().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        placesPresenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        placesPresenter.detachView();
    }

    @Override
    public void customizeHeader(View header) {
        // The header layout must contain date_spinner; otherwise findViewById returns null and
        // this call throws.
        header.findViewById(R.id.date_spinner).setVisibility(View.GONE);
    }

    @Override
    public void reload() {
        // Reload is delegated to the presenter with true as its argument.
        placesPresenter.refreshIfAttached(true);
    }
}
