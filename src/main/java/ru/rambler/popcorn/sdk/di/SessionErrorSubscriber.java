package ru.rambler.popcorn.sdk.di;

import f.j_2;

/**
 * Passes an error to the subscriber.
 */
final class SessionErrorSubscriber<T> implements io.a.d.f_2<Throwable> {
	final j_2 callback;

	@Override
	public final void a(Throwable it) {
		this.callback.a(it);
	}

	SessionErrorSubscriber(j_2 callback) {
		this.callback = callback;
	}
}
