/*
 * AbstractOrderFragment variant that loads through an injected UpcomingTicketsPresenter, attached
 * from onStart to onStop. Each setLoading call runs the superclass step first, then asks the
 * presenter to refresh with the same flag.
 */
package ru.rambler.kassa.sdk.featured;

import android.os.Bundle;

import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.providers.UpcomingTicketsPresenter;

@SuppressWarnings("WeakerAccess")
public class ScreenFragment extends AbstractOrderFragment {

    /**
     * Set by ScreenFragmentInjector in onCreate, before onStart attaches it.
     */
    UpcomingTicketsPresenter screenPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkComponentHolder.getComponent().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        screenPresenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        screenPresenter.detachView();
    }

    @Override
    void setLoading(boolean refresh) {
        super.setLoading(refresh);
        // The superclass updates its loading state before the presenter is asked to refresh.
        screenPresenter.refreshIfAttached(refresh);
    }
}
