/*
 * Creates NowEventItemPosterBinder objects by the same steps as the event poster binder factory:
 * five stored providers supply the constructor arguments, and a members injector finishes each new
 * instance. Only the subclass built differs. get delegates to createBinder, and create is a static
 * shortcut to the constructor.
 */
package ru.rambler.popcorn.sdk.presentation.binders;

import android.content.Context;

import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.helpers.ImageLoader;
import ru.rambler.popcorn.sdk.presentation.details.RatingBinder;
import ru.rambler.popcorn.sdk.presentation.details.TrailerController;

public final class NowEventItemPosterBinderFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<NowEventItemPosterBinder> membersInjector;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<ImageLoader> repositoryProvider;
    private final javax.inject.Provider<RatingBinder> formatterProvider;
    private final javax.inject.Provider<TrailerController> navigatorProvider;
    private final javax.inject.Provider<ResultHolder> settingsProvider;

    /**
     * Returns Object because the factory interface is used without a type argument; createBinder
     * gives the typed binder.
     */
    @Override
    public Object get() {
        return createBinder();
    }

    /**
     * Beyond the asserts, which hold only when assertions are enabled, nothing is checked, and the
     * providers are kept rather than their values.
     */
    public NowEventItemPosterBinderFactory(dagger.MembersInjector<NowEventItemPosterBinder> membersInjector, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ImageLoader> repositoryProvider, javax.inject.Provider<RatingBinder> formatterProvider, javax.inject.Provider<TrailerController> navigatorProvider, javax.inject.Provider<ResultHolder> settingsProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert formatterProvider != null;
        this.formatterProvider = formatterProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public NowEventItemPosterBinder createBinder() {
        // Each call yields a new binder whose five arguments come from fresh provider calls, in
        // constructor order. Member injection then fills the injectable members of the new object
        // before it is returned.
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new NowEventItemPosterBinder(contextProvider.get(), repositoryProvider.get(), formatterProvider.get(), navigatorProvider.get(), settingsProvider.get()));
    }

    public static dagger.internal.Factory<NowEventItemPosterBinder> create(dagger.MembersInjector<NowEventItemPosterBinder> membersInjector, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ImageLoader> repositoryProvider, javax.inject.Provider<RatingBinder> formatterProvider, javax.inject.Provider<TrailerController> navigatorProvider, javax.inject.Provider<ResultHolder> settingsProvider) {
        return new NowEventItemPosterBinderFactory(membersInjector, contextProvider, repositoryProvider, formatterProvider, navigatorProvider, settingsProvider);
    }
}
