package ru.rambler.kassa.sdk.featured;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.providers.EventPresenter;

/**
 * The screen the legacy component injects with an event presenter.
 */
public class EventRedirectFragment extends Fragment {
    EventPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so presenter is null until this fragment's
        // onCreate.
        SdkComponentHolder.getComponent().inject(this);
    }
}
