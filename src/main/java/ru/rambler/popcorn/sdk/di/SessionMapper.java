/*
 * Shared stateless function that converts a kinoteatr session-check response into a kassa
 * SessionInfo.
 */
package ru.rambler.popcorn.sdk.di;

import kotlin.jvm.internal.Intrinsics;

import ru.rambler.kassa.sdk.auth.SessionInfo;
import ru.rambler.kinoteatr_auth.api.session.CheckUserSessionResponse;

final class SessionMapper<T, R> implements io.reactivex.functions.Function<T, R> {
	public static final SessionMapper INSTANCE = new SessionMapper<>();

	@Override
	public Object apply(Object t) {
		return this.mapResult((CheckUserSessionResponse)t);
	}

	/**
	 * Reads the code, token and active flag from getResult and passes them in code, active, token
	 * order. A null getResult throws NullPointerException, which the RxJava 2 map step turns into
	 * an error for the subscriber.
	 */
	public final SessionInfo mapResult(CheckUserSessionResponse result) {
		Intrinsics.checkParameterIsNotNull(result, "result");
		int code = result.getResult().getCode();
		String token = result.getResult().getToken();
		boolean active = result.getResult().isActive();
		return new SessionInfo(code, active, token);
	}
}
