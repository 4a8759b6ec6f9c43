package ru.rambler.popcorn.sdk.di;

import c.e.b.h;

import f.h_2;
import f.j_2;

import ru.rambler.kassa.sdk.auth.KassaApiClient;
import ru.rambler.kassa.sdk.auth.SessionInfo;
import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;
import ru.rambler.kinoteatr_auth.api.session.CheckUserSessionParams;
import ru.rambler.kinoteatr_auth.api.session.CheckUserSessionRequest;

/**
 * Checks a session through the auth API and converts the reply into SessionInfo.
 */
public final class KinoteatrSessionChecker implements KassaApiClient {
	private final KinoteatrAuthApiService kinoteatrAuthApiService;

	public KinoteatrSessionChecker(KinoteatrAuthApiService kinoteatrAuthApiService) {
		h.b(kinoteatrAuthApiService, "kinoteatrAuthApiService");
		this.kinoteatrAuthApiService = kinoteatrAuthApiService;
	}

	/**
	 * Static accessor so the anonymous subscriber can reach the service.
	 */
	public static final KinoteatrAuthApiService getService(
			KinoteatrSessionChecker checker) {
		return checker.kinoteatrAuthApiService;
	}

	@Override
	public h_2<SessionInfo> checkSession(final String sessionId) {
		// Rejects a null session id right away, before any request is made.
		h.b(sessionId, "sessionId");
		h_2 single = h_2.a((h_2.a_2)(new h_2.a_2() {
			@Override
			public void call(Object subscriber) {
				this.emit((j_2)subscriber);
			}

			public final void emit(j_2 res) {
				KinoteatrSessionChecker.getService(KinoteatrSessionChecker.this)
						.checkUserSession(new CheckUserSessionRequest(
								new CheckUserSessionParams(sessionId)))
						.a((io.a.d.g)SessionMapper.INSTANCE)
						.a((io.a.d.f_2)(new SessionSuccessSubscriber(res)), (io.a.d.f_2)(new SessionErrorSubscriber(res)));
			}
		}));
		h.a(single, "Single.create { e ->\n   \u2026          )\n            }");
		return single;
	}
}
