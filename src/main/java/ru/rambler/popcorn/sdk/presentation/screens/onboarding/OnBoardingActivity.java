/*
 * Hosts the onboarding screen: onCreate inflates the activity layout and places a new
 * OnBoardingFragment in its container, while the base activity gets its presenter through
 * createPresenter from the shared component.
 */
package ru.rambler.popcorn.sdk.presentation.screens.onboarding;

import android.os.Bundle;

import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.base.MvpActivity;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.di.ComponentHolder;

public class OnBoardingActivity extends MvpActivity implements OnBoardingComponent {

    @Override
    protected BasePresenter createPresenter() {
        return createOnBoardingPresenter();
    }

    protected OnBoardingPresenter createOnBoardingPresenter() {
        return ComponentHolder.getComponent().getOnboardingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);

        // replace runs on every onCreate, including recreation, so any fragment restored into the
        // container is swapped for a fresh one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, OnBoardingFragment.newInstance())
                .commit();
    }
}
