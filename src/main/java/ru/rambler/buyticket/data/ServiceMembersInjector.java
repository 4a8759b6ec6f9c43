package ru.rambler.buyticket.data;

import ru.rambler.buyticket.checkout.model.SessionNotificationInteractor;

/**
 * Sets the service's interactor field from the provider.
 */
public final class ServiceMembersInjector implements b.a_2<SessionNotificationJobIntentService> {
  private final javax.a.a_2<SessionNotificationInteractor> interactorProvider;

  public ServiceMembersInjector(javax.a.a_2<SessionNotificationInteractor> interactorProvider) {
    // Assertions usually do not run on Android, so a null provider passes here and fails only when
    // injectMembers runs.
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static b.a_2<SessionNotificationJobIntentService> create(javax.a.a_2<SessionNotificationInteractor> interactorProvider) {
      return new ServiceMembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(SessionNotificationJobIntentService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh provider call on every injection, which happens once per handled job.
    instance.interactor = interactorProvider.a();
  }
}
