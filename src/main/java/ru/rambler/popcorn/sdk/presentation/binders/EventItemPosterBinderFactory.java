package ru.rambler.popcorn.sdk.presentation.binders;

import android.content.Context;

import ru.rambler.popcorn.sdk.helpers.ImageLoader;
import ru.rambler.popcorn.sdk.presentation.details.RatingBinder;
import ru.rambler.popcorn.sdk.presentation.details.TrailerController;
import ru.rambler.popcorn.sdk.ResultHolder;

/**
 * Builds a new EventItemPosterBinder from five providers each time one is requested. Nothing is
 * cached between calls.
 */
public final class EventItemPosterBinderFactory implements b.a.b_2 {
    private final b.a_2<EventItemPosterBinder> membersInjector;
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<ImageLoader> repositoryProvider;
    private final javax.a.a_2<RatingBinder> formatterProvider;
    private final javax.a.a_2<TrailerController> navigatorProvider;
    private final javax.a.a_2<ResultHolder> settingsProvider;

    /**
     * Untyped entry point of the implemented interface. It hands back the same result as
     * createBinder().
     */
    @Override
    public Object a() {
        return createBinder();
    }

    /**
     * The null checks are Java asserts, so they run only when assertions are enabled. Otherwise a
     * null provider is stored and fails later, inside createBinder().
     */
    public EventItemPosterBinderFactory(b.a_2<EventItemPosterBinder> membersInjector, javax.a.a_2<Context> contextProvider, javax.a.a_2<ImageLoader> repositoryProvider, javax.a.a_2<RatingBinder> formatterProvider, javax.a.a_2<TrailerController> navigatorProvider, javax.a.a_2<ResultHolder> settingsProvider) {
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
     * Each call asks every provider again, so the binder receives whatever those providers return
     * at that moment. The argument order must match the EventItemPosterBinder constructor.
     */
    public EventItemPosterBinder createBinder() {
        return b.a.c_2.a(membersInjector, new EventItemPosterBinder(contextProvider.a(), repositoryProvider.a(), formatterProvider.a(), navigatorProvider.a(), settingsProvider.a()));
    }

    /**
     * Static entry point that returns the factory through its interface type.
     */
    public static b.a.b_2<EventItemPosterBinder> create(b.a_2<EventItemPosterBinder> membersInjector, javax.a.a_2<Context> contextProvider, javax.a.a_2<ImageLoader> repositoryProvider, javax.a.a_2<RatingBinder> formatterProvider, javax.a.a_2<TrailerController> navigatorProvider, javax.a.a_2<ResultHolder> settingsProvider) {
        return new EventItemPosterBinderFactory(membersInjector, contextProvider, repositoryProvider, formatterProvider, navigatorProvider, settingsProvider);
    }
}
