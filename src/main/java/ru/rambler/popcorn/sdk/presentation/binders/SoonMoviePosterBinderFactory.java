/*
 * Produces SoonMoviePosterBinder objects from an image loader provider and a trailer controller
 * provider, then applies member injection to each one. Unlike the other poster binder factories it
 * needs no context, rating binder or result holder, so its constructor and create take only three
 * arguments.
 */
package ru.rambler.popcorn.sdk.presentation.binders;

import ru.rambler.popcorn.sdk.helpers.ImageLoader;
import ru.rambler.popcorn.sdk.presentation.details.TrailerController;

public final class SoonMoviePosterBinderFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<SoonMoviePosterBinder> membersInjector;
    private final javax.inject.Provider<ImageLoader> repositoryProvider;
    private final javax.inject.Provider<TrailerController> navigatorProvider;

    /**
     * Each get call builds a new binder rather than caching one.
     */
    @Override
    public Object get() {
        return createBinder();
    }

    public SoonMoviePosterBinderFactory(dagger.MembersInjector<SoonMoviePosterBinder> membersInjector, javax.inject.Provider<ImageLoader> repositoryProvider, javax.inject.Provider<TrailerController> navigatorProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    public SoonMoviePosterBinder createBinder() {
        // The image loader is passed first and the trailer controller second, matching the binder
        // constructor; both providers are queried on each call.
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new SoonMoviePosterBinder(repositoryProvider.get(), navigatorProvider.get()));
    }

    public static dagger.internal.Factory<SoonMoviePosterBinder> create(dagger.MembersInjector<SoonMoviePosterBinder> membersInjector, javax.inject.Provider<ImageLoader> repositoryProvider, javax.inject.Provider<TrailerController> navigatorProvider) {
        return new SoonMoviePosterBinderFactory(membersInjector, repositoryProvider, navigatorProvider);
    }
}
