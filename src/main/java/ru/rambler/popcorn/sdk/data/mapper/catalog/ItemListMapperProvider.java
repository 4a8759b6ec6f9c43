/*
 * Dagger factory that builds ItemListMapper instances. It holds one provider for each mapper the
 * constructor needs and asks each of them for a value on every build. It passes those values to
 * the constructor and then runs member injection on the new object. Each call to get creates a
 * fresh mapper, since nothing is cached here.
 */
package ru.rambler.popcorn.sdk.data.mapper.catalog;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import ru.rambler.popcorn.sdk.data.mapper.search2.EventMapper;
import ru.rambler.popcorn.sdk.data.mapper.search2.PlaceMapper;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ItemListMapperProvider implements Factory<ItemListMapper> {
    private final MembersInjector<ItemListMapper> membersInjector;
    private final javax.inject.Provider<ItemMapper> itemMapperProvider;
    private final javax.inject.Provider<EventMapper> unitMapperProvider;
    private final javax.inject.Provider<PlaceMapper> titleMapperProvider;

    public ItemListMapperProvider(
            MembersInjector<ItemListMapper> membersInjector,
            javax.inject.Provider<ItemMapper> itemMapperProvider,
            javax.inject.Provider<EventMapper> unitMapperProvider,
            javax.inject.Provider<PlaceMapper> titleMapperProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
        // stored as it is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert itemMapperProvider != null;
        this.itemMapperProvider = itemMapperProvider;
        assert unitMapperProvider != null;
        this.unitMapperProvider = unitMapperProvider;
        assert titleMapperProvider != null;
        this.titleMapperProvider = titleMapperProvider;
    }

    @Override
    public ItemListMapper get() {
        return createMapper();
    }

    // The providers are asked in constructor order: itemMapper, then unitMapper, then titleMapper.
    // The returned object is the same instance that member injection was applied to.
    public ItemListMapper createMapper() {
        return MembersInjectors.injectMembers(membersInjector,
                new ItemListMapper(
                        itemMapperProvider.get(),
                        unitMapperProvider.get(),
                        titleMapperProvider.get()));
    }

    // Static factory method that wraps the constructor and exposes the result only as
    // Factory<ItemListMapper>.
    public static Factory<ItemListMapper> create(MembersInjector<ItemListMapper> membersInjector,
                                                 javax.inject.Provider<ItemMapper> itemMapperProvider,
                                                 javax.inject.Provider<EventMapper> unitMapperProvider,
                                                 javax.inject.Provider<PlaceMapper> titleMapperProvider) {
        return new ItemListMapperProvider(membersInjector, itemMapperProvider,
                unitMapperProvider, titleMapperProvider);
    }
}
