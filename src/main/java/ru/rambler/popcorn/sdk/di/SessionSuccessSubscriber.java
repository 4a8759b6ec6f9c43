/*
 * RxJava 2 consumer that passes each mapped SessionInfo to an RxJava 1 SingleSubscriber's
 * onSuccess, completing the Single that checkSession returns.
 */
package ru.rambler.popcorn.sdk.di;

import rx.SingleSubscriber;

import ru.rambler.kassa.sdk.auth.SessionInfo;

final class SessionSuccessSubscriber<T> implements io.reactivex.functions.Consumer<SessionInfo> {
	final SingleSubscriber callback;

	@Override
	public final void accept(SessionInfo it) {
		this.callback.onSuccess(it);
	}

	SessionSuccessSubscriber(SingleSubscriber callback) {
		this.callback = callback;
	}
}
