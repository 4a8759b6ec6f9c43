/*
 * Builds EventItemPosterBinder objects for dependency injection. The constructor stores one
 * members injector and five providers. Each get or createBinder call takes a value from every
 * provider, passes the values to the binder constructor in a fixed order, then runs member
 * injection on the new object. The static create method only forwards its arguments to the
 * constructor.
 */
package ru.rambler.popcorn.sdk.presentation.binders;

import android.content.Context;

import ru.rambler.popcorn.sdk.helpers.ImageLoader;
import ru.rambler.popcorn.sdk.presentation.details.RatingBinder;
import ru.rambler.popcorn.sdk.presentation.details.TrailerController;
import ru.rambler.popcorn.sdk.ResultHolder;

public final class EventItemPosterBinderFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<EventItemPosterBinder> membersInjector;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<ImageLoader> repositoryProvider;
    private final javax.inject.Provider<RatingBinder> formatterProvider;
    private final javax.inject.Provider<TrailerController> navigatorProvider;
    private final javax.inject.Provider<ResultHolder> settingsProvider;

    @Override
    public Object get() {
        return createBinder();
    }

    public EventItemPosterBinderFactory(dagger.MembersInjector<EventItemPosterBinder> membersInjector, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ImageLoader> repositoryProvider, javax.inject.Provider<RatingBinder> formatterProvider, javax.inject.Provider<TrailerController> navigatorProvider, javax.inject.Provider<ResultHolder> settingsProvider) {
        // These asserts take effect only when assertions are enabled; otherwise a null argument is
        // stored and fails on first use.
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

    /**
     * Providers are asked again on every call, so whether two binders share a collaborator depends
     * on how each provider scopes its value. Member injection runs after the constructor, so
     * injected members are not yet set inside it.
     */
    public EventItemPosterBinder createBinder() {
        // Argument order must match the binder constructor: context, image loader, rating binder,
        // trailer controller, result holder.
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new EventItemPosterBinder(contextProvider.get(), repositoryProvider.get(), formatterProvider.get(), navigatorProvider.get(), settingsProvider.get()));
    }

    public static dagger.internal.Factory<EventItemPosterBinder> create(dagger.MembersInjector<EventItemPosterBinder> membersInjector, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ImageLoader> repositoryProvider, javax.inject.Provider<RatingBinder> formatterProvider, javax.inject.Provider<TrailerController> navigatorProvider, javax.inject.Provider<ResultHolder> settingsProvider) {
        return new EventItemPosterBinderFactory(membersInjector, contextProvider, repositoryProvider, formatterProvider, navigatorProvider, settingsProvider);
    }
}
