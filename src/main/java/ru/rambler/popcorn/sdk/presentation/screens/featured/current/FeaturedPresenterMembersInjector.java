/*
 * Dagger members injector for CurrentFeaturedFragment2. It holds four providers, and on each
 * injectMembers call it takes one value from each and writes it into a fragment field. create only
 * wraps the constructor, and injectMembers only delegates to injectFields.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.current;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.rambler.kassa.sdk.config.AppConfig;
import ru.rambler.kassa.sdk.order.OrderNavigator;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.helpers.BannerHelper;

public final class FeaturedPresenterMembersInjector implements MembersInjector<CurrentFeaturedFragment2> {
	private final Provider<AppConfig> kassaProvider;
	private final Provider<BannerHelper> cDataProvider;
	private final Provider<ResultHolder> appProvider;
	private final Provider<OrderNavigator> orderProvider;
	
	public FeaturedPresenterMembersInjector(final Provider<AppConfig> kassaProvider,
	    final Provider<BannerHelper> cDataProvider,
	    final Provider<ResultHolder> appProvider,
	    final Provider<OrderNavigator> orderProvider) {
		// These checks are asserts only; with assertions off, a null provider is accepted and
		// fails at its first get.
		assert kassaProvider != null;
		this.kassaProvider = kassaProvider;
		assert cDataProvider != null;
		this.cDataProvider = cDataProvider;
		assert appProvider != null;
		this.appProvider = appProvider;
		assert orderProvider != null;
		this.orderProvider = orderProvider;
	}
	
	public static MembersInjector<CurrentFeaturedFragment2> create(final Provider<AppConfig> kassaProvider,
	    final Provider<BannerHelper> cDataProvider,
	    final Provider<ResultHolder> appProvider,
	    final Provider<OrderNavigator> orderProvider) {
		return new FeaturedPresenterMembersInjector(kassaProvider, cDataProvider, appProvider, orderProvider);
	}
	
	@Override
	public void injectMembers(final CurrentFeaturedFragment2 fragment) {
		injectFields(fragment);
	}
	
	public void injectFields(final CurrentFeaturedFragment2 fragment) {
		// A null fragment is rejected before any provider is asked for a value.
		if (fragment == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		
		// Fields are paired with providers by position, not by name: AppConfig goes to kassaSDK,
		// BannerHelper to bannerInflater, ResultHolder to colorConfigManager and OrderNavigator to
		// paymentHelper.
		fragment.kassaSDK = kassaProvider.get();
		fragment.bannerInflater = cDataProvider.get();
		fragment.colorConfigManager = appProvider.get();
		fragment.paymentHelper = orderProvider.get();
	}
}
