package ru.rambler.popcorn.sdk.presentation.binders;

import ru.rambler.popcorn.sdk.helpers.ImageLoader;
import ru.rambler.popcorn.sdk.presentation.details.TrailerController;

/**
 * Needs only the image loader and the trailer controller. This binder takes no context, rating
 * binder or result holder.
 */
public final class SoonMoviePosterBinderFactory implements b.a.b_2 {
    private final b.a_2<SoonMoviePosterBinder> membersInjector;
    private final javax.a.a_2<ImageLoader> repositoryProvider;
    private final javax.a.a_2<TrailerController> navigatorProvider;

    /**
     * Untyped entry point of the implemented interface. It delegates to createBinder().
     */
    @Override
    public Object a() {
        return createBinder();
    }

    /**
     * Asserts apply only when assertions are enabled, so a null argument may otherwise pass
     * through.
     */
    public SoonMoviePosterBinderFactory(b.a_2<SoonMoviePosterBinder> membersInjector, javax.a.a_2<ImageLoader> repositoryProvider, javax.a.a_2<TrailerController> navigatorProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Each call creates a new binder from the current values of both providers.
     */
    public SoonMoviePosterBinder createBinder() {
        return b.a.c_2.a(membersInjector, new SoonMoviePosterBinder(repositoryProvider.a(), navigatorProvider.a()));
    }

    public static b.a.b_2<SoonMoviePosterBinder> create(b.a_2<SoonMoviePosterBinder> membersInjector, javax.a.a_2<ImageLoader> repositoryProvider, javax.a.a_2<TrailerController> navigatorProvider) {
        return new SoonMoviePosterBinderFactory(membersInjector, repositoryProvider, navigatorProvider);
    }
}
