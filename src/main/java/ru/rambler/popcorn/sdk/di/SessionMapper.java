package ru.rambler.popcorn.sdk.di;

import c.e.b.h;

import ru.rambler.kassa.sdk.auth.SessionInfo;
import ru.rambler.kinoteatr_auth.api.session.CheckUserSessionResponse;

/**
 * Stateless mapper shared through INSTANCE.
 */
final class SessionMapper<T, R> implements io.a.d.g<T, R> {
	public static final SessionMapper INSTANCE = new SessionMapper<>();

	@Override
	public Object apply(Object t) {
		return this.mapResult((CheckUserSessionResponse)t);
	}

	/**
	 * Copies code, active flag and token from the response result; a null result part throws.
	 */
	public final SessionInfo mapResult(CheckUserSessionResponse result) {
		h.b(result, "result");
		int code = result.getResult().getCode();
		String token = result.getResult().getToken();
		boolean active = result.getResult().isActive();
		return new SessionInfo(code, active, token);
	}
}
