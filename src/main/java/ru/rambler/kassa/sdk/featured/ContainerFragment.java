/*
 * Hosts another fragment inside a container layout: onCreate injects the SessionManager,
 * onCreateView inflates the container layout, and each onStart asks that manager for a default
 * fragment and passes it to showFragment from BaseAuthFragment. Injection must come before
 * onStart, which reads presenter.
 */
package ru.rambler.kassa.sdk.featured;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.auth.fragment.BaseAuthFragment;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public class ContainerFragment extends BaseAuthFragment {
    SessionManager presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkComponentHolder.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_container, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so a new default fragment is requested each time the container
        // starts.
        showFragment(presenter.createDefaultFragment());
    }
}
