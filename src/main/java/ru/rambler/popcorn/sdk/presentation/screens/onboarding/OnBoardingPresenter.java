/*
 * Presenter for the onboarding activity, holding no state or behaviour of its own.
 */
package ru.rambler.popcorn.sdk.presentation.screens.onboarding;

import ru.rambler.kassa.base.BasePresenter;

public class OnBoardingPresenter extends BasePresenter<OnBoardingComponent> {

    public OnBoardingPresenter() {

    }
}
