/*
 * Builds SearchItemMapper instances for Dagger: each get call asks the provider for a PlaceMapper,
 * constructs a new mapper with it, then runs the members injector on that mapper before returning
 * it.
 */
package ru.rambler.popcorn.sdk.data.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import ru.rambler.popcorn.sdk.data.mapper.search2.PlaceMapper;

public final class SearchItemMapperFactory implements Factory<SearchItemMapper> {
  private final MembersInjector<SearchItemMapper> lazyMapper;
  private final Provider<PlaceMapper> voMapperProvider;

  public SearchItemMapperFactory(
      MembersInjector<SearchItemMapper> lazyMapper,

      Provider<PlaceMapper> voMapperProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled.
    assert lazyMapper != null;
    this.lazyMapper = lazyMapper;
    assert voMapperProvider != null;
    this.voMapperProvider = voMapperProvider;
  }

  @Override
  public SearchItemMapper get() {
    return MembersInjectors.injectMembers(
        lazyMapper, new SearchItemMapper(voMapperProvider.get()));
  }

  /**
   * Static entry point that wraps the two dependencies in a new factory.
   */
  public static Factory<SearchItemMapper> create(
      MembersInjector<SearchItemMapper> lazyMapper,

      Provider<PlaceMapper> voMapperProvider) {
    return new SearchItemMapperFactory(lazyMapper, voMapperProvider);
  }
}
