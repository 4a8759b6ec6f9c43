/*
 * Dagger members injector that fills three fields of a CurrentFeaturedFragment from providers
 * given at construction. create only wraps the constructor, and injectMembers delegates to
 * injectFields. injectFields asks each provider for a value on every call, so whether fragments
 * share instances depends on the providers themselves.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.current;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.rambler.kassa.sdk.config.AppConfig;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.helpers.BannerHelper;

public final class CurrentFeaturedFragmentMembersInjector implements MembersInjector<CurrentFeaturedFragment> {
	private final Provider<AppConfig> kassaProvider;
	private final Provider<BannerHelper> cDataProvider;
	private final Provider<ResultHolder> appProvider;
	
	public CurrentFeaturedFragmentMembersInjector(final Provider<AppConfig> kassaProvider,
	    final Provider<BannerHelper> cDataProvider,
	    final Provider<ResultHolder> appProvider) {
		// These checks are plain asserts, so they run only when assertions are enabled. Otherwise
		// a null provider is stored and fails with a NullPointerException at its get call in
		// injectFields.
		assert kassaProvider != null;
		this.kassaProvider = kassaProvider;
		assert cDataProvider != null;
		this.cDataProvider = cDataProvider;
		assert appProvider != null;
		this.appProvider = appProvider;
	}
	
	public static MembersInjector<CurrentFeaturedFragment> create(final Provider<AppConfig> kassaProvider,
	    final Provider<BannerHelper> cDataProvider,
	    final Provider<ResultHolder> appProvider) {
		return new CurrentFeaturedFragmentMembersInjector(kassaProvider, cDataProvider, appProvider);
	}
	
	@Override
	public void injectMembers(final CurrentFeaturedFragment fragment) {
		injectFields(fragment);
	}
	
	public void injectFields(final CurrentFeaturedFragment fragment) {
		// A null fragment is rejected before any provider is asked for a value.
		if (fragment == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		
		// Fields are paired with providers by position, not by name: AppConfig goes to
		// buyTicketAppConfig, BannerHelper to imageLoader and ResultHolder to component.
		fragment.buyTicketAppConfig = kassaProvider.get();
		fragment.imageLoader = cDataProvider.get();
		fragment.component = appProvider.get();
	}
}
