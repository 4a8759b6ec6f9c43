/*
 * Gives the MVP library a new CheckoutViewState on every getViewState call, so no two calls share
 * one instance.
 */
package ru.rambler.buyticket.presentation.screens.checkout;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CheckoutViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new CheckoutViewState();
	}
}
