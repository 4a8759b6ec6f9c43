package ru.rambler.popcorn.sdk.di;

import f.j_2;

import ru.rambler.kassa.sdk.auth.SessionInfo;

/**
 * Passes a successful result to the subscriber.
 */
final class SessionSuccessSubscriber<T> implements io.a.d.f_2<SessionInfo> {
	final j_2 callback;

	@Override
	public final void a(SessionInfo it) {
		this.callback.a(it);
	}

	SessionSuccessSubscriber(j_2 callback) {
		this.callback = callback;
	}
}
