/*
 * Dagger factory for SearchResultMapper that holds providers for the EventMapper and the
 * PlaceMapper. On every get it fetches one of each, builds a new SearchResultMapper from them and
 * runs member injection on it before returning it. Nothing is cached, so each call yields a
 * separate instance.
 */
package ru.rambler.popcorn.sdk.data.mapper.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import ru.rambler.popcorn.sdk.data.mapper.search2.EventMapper;
import ru.rambler.popcorn.sdk.data.mapper.search2.PlaceMapper;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SearchResultMapperProvider implements Factory<SearchResultMapper> {
    private final MembersInjector<SearchResultMapper> membersInjector;
    // Supplies the EventMapper that is passed as the constructor's first argument, regularMapper.
    private final javax.inject.Provider<EventMapper> itemMapperProvider;
    private final javax.inject.Provider<PlaceMapper> specialMapperProvider;

    public SearchResultMapperProvider(
            MembersInjector<SearchResultMapper> membersInjector,
            javax.inject.Provider<EventMapper> itemMapperProvider,
            javax.inject.Provider<PlaceMapper> specialMapperProvider) {
        // These asserts only run with assertions enabled; without them a null is stored as it is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert itemMapperProvider != null;
        this.itemMapperProvider = itemMapperProvider;
        assert specialMapperProvider != null;
        this.specialMapperProvider = specialMapperProvider;
    }

    @Override
    public SearchResultMapper get() {
        return createMapper();
    }

    public SearchResultMapper createMapper() {
        return MembersInjectors.injectMembers(membersInjector,
                new SearchResultMapper(
                        itemMapperProvider.get(),
                        specialMapperProvider.get()));
    }

    // Static factory method that wraps the constructor and returns the result typed as
    // Factory<SearchResultMapper>.
    public static Factory<SearchResultMapper> create(MembersInjector<SearchResultMapper> membersInjector,
                                                     javax.inject.Provider<EventMapper> itemMapperProvider,
                                                     javax.inject.Provider<PlaceMapper> specialMapperProvider) {
        return new SearchResultMapperProvider(membersInjector,
                itemMapperProvider, specialMapperProvider);
    }
}
