/*
 * Dagger factory for ItemMapper, which has no constructor dependencies. Each get call creates a
 * new ItemMapper with the no-argument constructor and passes it through the stored members
 * injector before returning it.
 */
package ru.rambler.popcorn.sdk.data.mapper.catalog;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ItemMapperProvider implements Factory<ItemMapper> {
    private final MembersInjector<ItemMapper> membersInjector;

    public ItemMapperProvider(
            MembersInjector<ItemMapper> membersInjector) {
        // This is checked only when assertions are enabled at run time; otherwise a null is
        // stored.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public ItemMapper get() {
        return createMapper();
    }

    public ItemMapper createMapper() {
        return MembersInjectors.injectMembers(membersInjector,
                new ItemMapper());
    }

    public static Factory<ItemMapper> create(MembersInjector<ItemMapper> membersInjector){
        return new ItemMapperProvider(membersInjector);
    }
}
