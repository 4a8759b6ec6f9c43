package ru.rambler.popcorn.sdk.presentation.screens.onboarding.item;

import ru.rambler.kassa.base.BasePresenter;

/**
 * Presenter for a single onboarding page; it holds no state.
 */
public class OnBoardingItemPresenter extends BasePresenter<Object> {

    public OnBoardingItemPresenter() {}

}
