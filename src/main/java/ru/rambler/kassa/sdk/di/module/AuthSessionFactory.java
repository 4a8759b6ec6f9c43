/*
 * Exposes the SessionManager as a PaymentSession: NetworkModule.provideAuthSession returns the
 * same object it is given, so get hands back the provider's SessionManager under the
 * PaymentSession type.
 */
package ru.rambler.kassa.sdk.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rambler.buyticket.payment.PaymentSession;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public final class AuthSessionFactory implements Factory<PaymentSession> {
  private final NetworkModule module;
  private final Provider<SessionManager> sessionManagerProvider;

  public AuthSessionFactory(NetworkModule module, Provider<SessionManager> sessionManagerProvider) {
    assert module != null;
    this.module = module;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public PaymentSession get() {
    // No new object is made here; if the SessionManager provider yields null, checkNotNull throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAuthSession(sessionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentSession> create(NetworkModule module, Provider<SessionManager> sessionManagerProvider) {
    return new AuthSessionFactory(module, sessionManagerProvider);
  }
}
