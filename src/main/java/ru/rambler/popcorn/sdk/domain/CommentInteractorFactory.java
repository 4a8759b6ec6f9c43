/*
 * Produces an EventCardUseCase by calling DomainModule.provideEventCardUseCase with a
 * CityRepository, a MovieScheduleRepository and a RequestCache. The constructor just keeps the
 * providers, and each get() resolves all three afresh and returns the module's result. create()
 * builds the same factory statically.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.schedule.MovieScheduleRepository;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.eventcard.EventCardUseCase;

public final class CommentInteractorFactory implements Factory<EventCardUseCase> {
  private final DomainModule module;
  private final Provider<CityRepository> dataSource;
  private final Provider<MovieScheduleRepository> commentStore;
  private final Provider<RequestCache> sessionProvider;

  public CommentInteractorFactory(
      DomainModule module,
      Provider<CityRepository> dataSource,
      Provider<MovieScheduleRepository> commentStore,
      Provider<RequestCache> sessionProvider) {
    // Enforced only when assertions are enabled, so a null argument may otherwise reach get() and
    // throw there.
    assert module != null;
    this.module = module;
    assert dataSource != null;
    this.dataSource = dataSource;
    assert commentStore != null;
    this.commentStore = commentStore;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public EventCardUseCase get() {
    // commentStore holds the MovieScheduleRepository, which is the second module argument. A null
    // from the module raises NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideEventCardUseCase(dataSource.get(), commentStore.get(), sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventCardUseCase> create(
      DomainModule module,
      Provider<CityRepository> dataSource,
      Provider<MovieScheduleRepository> commentStore,
      Provider<RequestCache> sessionProvider) {
    return new CommentInteractorFactory(module, dataSource, commentStore, sessionProvider);
  }
}
