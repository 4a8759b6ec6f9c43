/*
 * Dagger members injector for ItemFeaturedFragment. It holds four providers and, on each
 * injectMembers call, takes one value from each and writes it into a fragment field. create only
 * wraps the constructor, and injectMembers only delegates to injectFields.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.current;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.rambler.kassa.sdk.order.OrderNavigator;
import ru.rambler.popcorn.sdk.helpers.ImageLoader;
import ru.rambler.popcorn.sdk.presentation.details.RatingBinder;
import ru.rambler.popcorn.sdk.presentation.details.TrailerController;

public final class ItemFeaturedFragmentMembersInjector implements MembersInjector<ItemFeaturedFragment> {
	private final Provider<OrderNavigator> orderProvider;
	private final Provider<TrailerController> presenterProvider;
	private final Provider<ImageLoader> cDataProvider;
	private final Provider<RatingBinder> actionsProvider;
	
	public ItemFeaturedFragmentMembersInjector(final Provider<OrderNavigator> orderProvider,
	    final Provider<TrailerController> presenterProvider,
	    final Provider<ImageLoader> cDataProvider,
	    final Provider<RatingBinder> actionsProvider) {
		// These null checks are asserts, so they are active only when assertions are enabled.
		// Otherwise a null provider is stored and fails at its get call.
		assert orderProvider != null;
		this.orderProvider = orderProvider;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
		assert cDataProvider != null;
		this.cDataProvider = cDataProvider;
		assert actionsProvider != null;
		this.actionsProvider = actionsProvider;
	}
	
	public static MembersInjector<ItemFeaturedFragment> create(final Provider<OrderNavigator> orderProvider,
	    final Provider<TrailerController> presenterProvider,
	    final Provider<ImageLoader> cDataProvider,
	    final Provider<RatingBinder> actionsProvider) {
		return new ItemFeaturedFragmentMembersInjector(orderProvider, presenterProvider, cDataProvider, actionsProvider);
	}
	
	@Override
	public void injectMembers(final ItemFeaturedFragment fragment) {
		injectFields(fragment);
	}
	
	public void injectFields(final ItemFeaturedFragment fragment) {
		// A null fragment is rejected before any provider is asked for a value.
		if (fragment == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		
		// Fields are paired with providers by position, not by name: OrderNavigator goes to
		// buyTicketRouter, TrailerController to trailerBinder, ImageLoader to imageLoader and
		// RatingBinder to ratingBinder.
		fragment.buyTicketRouter = orderProvider.get();
		fragment.trailerBinder = presenterProvider.get();
		fragment.imageLoader = cDataProvider.get();
		fragment.ratingBinder = actionsProvider.get();
	}
}
