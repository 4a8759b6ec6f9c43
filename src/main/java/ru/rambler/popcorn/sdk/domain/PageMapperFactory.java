/*
 * Supplies a BookingMapper by resolving the EventMapper provider and passing the result to
 * DomainModule.provideBookingMapper. That happens anew on each get(), and a null mapper from the
 * module raises a NullPointerException.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.popcorn.sdk.data.mapper.section.BookingMapper;
import ru.rambler.popcorn.sdk.data.mapper.search2.EventMapper;

public final class PageMapperFactory implements Factory<BookingMapper> {
  private final DomainModule module;
  private final Provider<EventMapper> mapperSource;

  public PageMapperFactory(DomainModule module, Provider<EventMapper> mapperSource) {
    // Only active with assertions enabled, so a null mapperSource otherwise fails inside get().
    assert module != null;
    this.module = module;
    assert mapperSource != null;
    this.mapperSource = mapperSource;
  }

  @Override
  public BookingMapper get() {
    return Preconditions.checkNotNull(
        module.provideBookingMapper(mapperSource.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookingMapper> create(
      DomainModule module, Provider<EventMapper> mapperSource) {
    return new PageMapperFactory(module, mapperSource);
  }
}
