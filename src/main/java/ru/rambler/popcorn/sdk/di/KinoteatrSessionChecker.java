/*
 * Implements the KassaApiClient session check by calling the kinoteatr auth API. checkSession
 * returns an RxJava 1 Single. When that Single is subscribed, it sends a request carrying the
 * session id and maps the RxJava 2 response into SessionInfo through SessionMapper. The result or
 * error then reaches the RxJava 1 subscriber through SessionSuccessSubscriber or
 * SessionErrorSubscriber.
 */
package ru.rambler.popcorn.sdk.di;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;
import rx.SingleSubscriber;

import ru.rambler.kassa.sdk.auth.KassaApiClient;
import ru.rambler.kassa.sdk.auth.SessionInfo;
import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;
import ru.rambler.kinoteatr_auth.api.session.CheckUserSessionParams;
import ru.rambler.kinoteatr_auth.api.session.CheckUserSessionRequest;

public final class KinoteatrSessionChecker implements KassaApiClient {
	private final KinoteatrAuthApiService kinoteatrAuthApiService;

	public KinoteatrSessionChecker(KinoteatrAuthApiService kinoteatrAuthApiService) {
		Intrinsics.checkParameterIsNotNull(kinoteatrAuthApiService, "kinoteatrAuthApiService");
		this.kinoteatrAuthApiService = kinoteatrAuthApiService;
	}

	/**
	 * Static accessor through which the anonymous OnSubscribe below reaches the private service.
	 */
	public static final KinoteatrAuthApiService getService(
			KinoteatrSessionChecker checker) {
		return checker.kinoteatrAuthApiService;
	}

	@Override
	public Single<SessionInfo> checkSession(final String sessionId) {
		Intrinsics.checkParameterIsNotNull(sessionId, "sessionId");
		// No request is sent until the Single is subscribed, and each subscription sends a request
		// of its own.
		Single single = Single.create((Single.OnSubscribe)(new Single.OnSubscribe() {
			@Override
			public void call(Object subscriber) {
				this.emit((SingleSubscriber)subscriber);
			}

			public final void emit(SingleSubscriber res) {
				KinoteatrSessionChecker.getService(KinoteatrSessionChecker.this)
						.checkUserSession(new CheckUserSessionRequest(
								new CheckUserSessionParams(sessionId)))
						.map((io.reactivex.functions.Function)SessionMapper.INSTANCE)
						.subscribe((io.reactivex.functions.Consumer)(new SessionSuccessSubscriber(res)), (io.reactivex.functions.Consumer)(new SessionErrorSubscriber(res)));
			}
		}));
		Intrinsics.checkExpressionValueIsNotNull(single, "Single.create { e ->\n   \u2026          )\n            }");
		return single;
	}
}
