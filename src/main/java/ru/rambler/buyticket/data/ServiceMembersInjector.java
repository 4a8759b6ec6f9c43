/*
 * Fills the interactor field of SessionNotificationJobIntentService from a provider, which is
 * asked for a value on each injectMembers call.
 */
package ru.rambler.buyticket.data;

import ru.rambler.buyticket.checkout.model.SessionNotificationInteractor;

public final class ServiceMembersInjector implements dagger.MembersInjector<SessionNotificationJobIntentService> {
  private final javax.inject.Provider<SessionNotificationInteractor> interactorProvider;

  public ServiceMembersInjector(javax.inject.Provider<SessionNotificationInteractor> interactorProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider fails
    // later, inside injectMembers.
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static dagger.MembersInjector<SessionNotificationJobIntentService> create(javax.inject.Provider<SessionNotificationInteractor> interactorProvider) {
      return new ServiceMembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(SessionNotificationJobIntentService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the public field directly, replacing any earlier value.
    instance.interactor = interactorProvider.get();
  }
}
