/*
 * Presenter for a single onboarding page, with no state or behaviour of its own.
 */
package ru.rambler.popcorn.sdk.presentation.screens.onboarding.item;

import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.base.StringProvider;

public class OnBoardingItemPresenter extends BasePresenter<StringProvider> {

    public OnBoardingItemPresenter() {}

}
