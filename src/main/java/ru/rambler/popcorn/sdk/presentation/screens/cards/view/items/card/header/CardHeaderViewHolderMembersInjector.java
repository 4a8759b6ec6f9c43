/*
 * Fills the @Inject fields of CardHeaderViewHolder from three providers supplied at creation. The
 * create factory and the constructor store the providers, and injectMembers later pulls one value
 * from each and assigns it to the matching field.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.header;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.helpers.DateResolver;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardsController;

public final class CardHeaderViewHolderMembersInjector implements MembersInjector<CardHeaderViewHolder> {
	private final Provider<Context> contextProvider;

	private final Provider<DateResolver> settingsProvider;

	private final Provider<CardsController> navigatorProvider;

	public CardHeaderViewHolderMembersInjector(Provider<Context> contextProvider, Provider<DateResolver> settingsProvider, Provider<CardsController> navigatorProvider) {
		// These asserts only run when the JVM has assertions enabled; otherwise a null provider
		// fails later, at injectMembers.
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert settingsProvider != null;
		this.settingsProvider = settingsProvider;
		assert navigatorProvider != null;
		this.navigatorProvider = navigatorProvider;
	}

	public static MembersInjector<CardHeaderViewHolder> create(Provider<Context> contextProvider, Provider<DateResolver> settingsProvider, Provider<CardsController> navigatorProvider) 
	{
		return new CardHeaderViewHolderMembersInjector(contextProvider, settingsProvider, navigatorProvider);
	}

	/**
	 * Each call asks every provider anew, so whether the holder gets a shared or a fresh instance
	 * depends on the provider.
	 */
	public void injectMembers(CardHeaderViewHolder instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// navigatorProvider supplies the field named listener, and settingsProvider the field
		// named settings.
		instance.context = contextProvider.get();
		instance.settings = settingsProvider.get();
		instance.listener = navigatorProvider.get();
	}
}
