/*
 * RxJava 2 error consumer that forwards a failure to an RxJava 1 SingleSubscriber's onError,
 * bridging the two APIs for checkSession.
 */
package ru.rambler.popcorn.sdk.di;

import rx.SingleSubscriber;

final class SessionErrorSubscriber<T> implements io.reactivex.functions.Consumer<Throwable> {
	final SingleSubscriber callback;

	@Override
	public final void accept(Throwable it) {
		this.callback.onError(it);
	}

	SessionErrorSubscriber(SingleSubscriber callback) {
		this.callback = callback;
	}
}
