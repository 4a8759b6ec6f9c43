/*
 * Dagger factory that builds a new CurrentFeaturedPresenter on each get. It takes one value from
 * each of five providers, passes them to the presenter constructor in order and then runs the
 * members injector on the new instance. Provider names do not match their types, so the pairing is
 * by position: NetworkStateManager, FeaturedUseCase, BannerUseCase, CityRepository,
 * FavoritesInteractor.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.current;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.domain.interactor.BannerUseCase;
import ru.rambler.popcorn.sdk.domain.interactor.FavoritesInteractor;
import ru.rambler.popcorn.sdk.domain.interactor.FeaturedUseCase;

public final class CurrentFeaturedPresenterFactory implements Factory<CurrentFeaturedPresenter> {
	private final MembersInjector<CurrentFeaturedPresenter> membersInjector;
	private final Provider<NetworkStateManager> networkStateProvider;
	private final Provider<FeaturedUseCase> limitsProvider;
	private final Provider<BannerUseCase> eventsProvider;
	private final Provider<CityRepository> settingsProvider;
	private final Provider<FavoritesInteractor> mapperProvider;
	
	public CurrentFeaturedPresenterFactory(final MembersInjector<CurrentFeaturedPresenter> membersInjector,
	    final Provider<NetworkStateManager> networkStateProvider,
	    final Provider<FeaturedUseCase> limitsProvider,
	    final Provider<BannerUseCase> eventsProvider,
	    final Provider<CityRepository> settingsProvider,
	    final Provider<FavoritesInteractor> mapperProvider) {
		// These null checks are asserts, so they are active only when assertions are enabled.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert networkStateProvider != null;
		this.networkStateProvider = networkStateProvider;
		assert limitsProvider != null;
		this.limitsProvider = limitsProvider;
		assert eventsProvider != null;
		this.eventsProvider = eventsProvider;
		assert settingsProvider != null;
		this.settingsProvider = settingsProvider;
		assert mapperProvider != null;
		this.mapperProvider = mapperProvider;
	}
	
	@Override
	public CurrentFeaturedPresenter get() {
		// Nothing is cached here: each get builds a fresh presenter from fresh provider values.
		return newPresenter();
	}
	
	public static Factory<CurrentFeaturedPresenter> create(final MembersInjector<CurrentFeaturedPresenter> membersInjector,
	    final Provider<NetworkStateManager> networkStateProvider,
	    final Provider<FeaturedUseCase> limitsProvider,
	    final Provider<BannerUseCase> eventsProvider,
	    final Provider<CityRepository> settingsProvider,
	    final Provider<FavoritesInteractor> mapperProvider) {
		return new CurrentFeaturedPresenterFactory(membersInjector, networkStateProvider, limitsProvider, eventsProvider, settingsProvider, mapperProvider);
	}
	
	public CurrentFeaturedPresenter newPresenter() {
		// MembersInjectors.injectMembers runs the injector on the instance and returns that same
		// instance, so field injection always happens after the constructor.
		return MembersInjectors.injectMembers(
		    membersInjector, new CurrentFeaturedPresenter(
		        networkStateProvider.get(),
		        limitsProvider.get(),
		        eventsProvider.get(),
		        settingsProvider.get(),
		        mapperProvider.get()
		    )
		);
	}
}
