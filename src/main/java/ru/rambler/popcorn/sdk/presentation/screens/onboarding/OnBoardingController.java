/*
 * Presenter for the onboarding pager screen; its single action records in the injected preferences
 * store that the tutorial has been shown.
 */
package ru.rambler.popcorn.sdk.presentation.screens.onboarding;

import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.base.StringProvider;
import ru.rambler.kassa.sdk.storage.PreferencesStore;

public class OnBoardingController extends BasePresenter<StringProvider> {

    private final PreferencesStore service;

    public OnBoardingController(PreferencesStore service) {
        this.service = service;
    }

    public void completeOnboarding() {
        service.markTutorialShown();
    }
}
