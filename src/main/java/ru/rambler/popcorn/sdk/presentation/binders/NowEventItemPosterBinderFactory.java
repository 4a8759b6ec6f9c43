package ru.rambler.popcorn.sdk.presentation.binders;

import android.content.Context;

import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.helpers.ImageLoader;
import ru.rambler.popcorn.sdk.presentation.details.RatingBinder;
import ru.rambler.popcorn.sdk.presentation.details.TrailerController;

/**
 * Same construction as EventItemPosterBinderFactory, but it yields NowEventItemPosterBinder.
 * Dependencies are fetched fresh on every request.
 */
public final class NowEventItemPosterBinderFactory implements b.a.b_2 {
    private final b.a_2<NowEventItemPosterBinder> membersInjector;
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<ImageLoader> repositoryProvider;
    private final javax.a.a_2<RatingBinder> formatterProvider;
    private final javax.a.a_2<TrailerController> navigatorProvider;
    private final javax.a.a_2<ResultHolder> settingsProvider;

    /**
     * Untyped entry point of the implemented interface. It delegates to createBinder().
     */
    @Override
    public Object a() {
        return createBinder();
    }

    /**
     * The checks are Java asserts and are skipped unless assertions are enabled. A null provider
     * then only surfaces as a failure in createBinder().
     */
    public NowEventItemPosterBinderFactory(b.a_2<NowEventItemPosterBinder> membersInjector, javax.a.a_2<Context> contextProvider, javax.a.a_2<ImageLoader> repositoryProvider, javax.a.a_2<RatingBinder> formatterProvider, javax.a.a_2<TrailerController> navigatorProvider, javax.a.a_2<ResultHolder> settingsProvider) {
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
     * Providers are queried on every call, in the order the NowEventItemPosterBinder constructor
     * expects them.
     */
    public NowEventItemPosterBinder createBinder() {
        return b.a.c_2.a(membersInjector, new NowEventItemPosterBinder(contextProvider.a(), repositoryProvider.a(), formatterProvider.a(), navigatorProvider.a(), settingsProvider.a()));
    }

    /**
     * Static entry point that returns the factory through its interface type.
     */
    public static b.a.b_2<NowEventItemPosterBinder> create(b.a_2<NowEventItemPosterBinder> membersInjector, javax.a.a_2<Context> contextProvider, javax.a.a_2<ImageLoader> repositoryProvider, javax.a.a_2<RatingBinder> formatterProvider, javax.a.a_2<TrailerController> navigatorProvider, javax.a.a_2<ResultHolder> settingsProvider) {
        return new NowEventItemPosterBinderFactory(membersInjector, contextProvider, repositoryProvider, formatterProvider, navigatorProvider, settingsProvider);
    }
}
