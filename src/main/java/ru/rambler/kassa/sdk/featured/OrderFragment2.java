/*
 * An order screen backed by a schedule list presenter. Injection in onCreate supplies the
 * presenter, which is attached between onStart and onStop. Each loading change in the base class
 * is forwarded as refreshIfAttached(loading).
 */
package ru.rambler.kassa.sdk.featured;

import android.os.Bundle;

import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.providers.ScheduleListPresenter;

public class OrderFragment2 extends AbstractOrderFragment {

	ScheduleListPresenter presenter;

	@Override
	public void onStart() {
		super.onStart();
		presenter.attachView(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		presenter.detachView();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SdkComponentHolder.getComponent().inject(this);
	}

	@Override
	void setLoading(final boolean loading) {
		super.setLoading(loading);
		// Forwarded only after the base class has updated its own loading state.
		presenter.refreshIfAttached(loading);
	}
}
