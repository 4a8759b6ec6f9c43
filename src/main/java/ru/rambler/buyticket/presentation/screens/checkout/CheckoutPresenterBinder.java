/*
 * Tells the MVP library that a CheckoutFragment has exactly one presenter field,
 * "checkoutPresenter", of type LOCAL with no tag. The library gets the presenter from the
 * fragment's providePresenter and writes it into the fragment's presenter field through bind.
 */
package ru.rambler.buyticket.presentation.screens.checkout;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class CheckoutPresenterBinder extends PresenterBinder<CheckoutFragment> {

	@Override
	public List<PresenterField<CheckoutFragment>> getPresenterFields() {
		List<PresenterField<CheckoutFragment>> fields = new ArrayList<>();
		fields.add(new CheckoutPresenterField());

		return fields;
	}

	public class CheckoutPresenterField extends PresenterField<CheckoutFragment> {
		@Override
		public void bind(CheckoutFragment target, MvpPresenter presenter) {
			setPresenter(target, presenter);
		}

		public CheckoutPresenterField() {
			super("checkoutPresenter", PresenterType.LOCAL, null, (Class) CheckoutPresenter.class);
		}

		@Override
		public MvpPresenter<?> providePresenter(CheckoutFragment delegated) {
			return getPresenter(delegated);
		}

		public void setPresenter(CheckoutFragment target, MvpPresenter presenter) {
			// The presenter passed in must be a CheckoutPresenter, otherwise this cast throws
			// ClassCastException.
			target.presenter = (CheckoutPresenter) presenter;
		}

		public MvpPresenter<?> getPresenter(CheckoutFragment target) {
			return target.providePresenter();
		}
	}
}
