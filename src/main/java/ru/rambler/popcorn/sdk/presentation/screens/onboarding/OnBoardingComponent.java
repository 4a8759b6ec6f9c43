/*
 * View contract for OnBoardingPresenter, adding nothing beyond StringProvider.
 */
package ru.rambler.popcorn.sdk.presentation.screens.onboarding;

import ru.rambler.kassa.base.StringProvider;

interface OnBoardingComponent extends StringProvider {

}
