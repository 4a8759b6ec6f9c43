/*
 * Sets the controller and ResultHolder fields of a CardSessionsViewHolder from two Providers; this
 * runs when the holder calls inject in its constructor. Each injectMembers call asks both
 * providers again, so each holder gets whatever instance each binding yields.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.sessions;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardsController;

public final class CardSessionsViewHolderMembersInjector implements MembersInjector<CardSessionsViewHolder> {
    private final Provider<CardsController> cardPresenterProvider;
    private final Provider<ResultHolder> componentProvider;

    public CardSessionsViewHolderMembersInjector(Provider<CardsController> cardPresenterProvider, Provider<ResultHolder> componentProvider) {
        // Assertions run only when enabled; without them, a null provider surfaces as a
        // NullPointerException in injectMembers.
        assert cardPresenterProvider != null;
        this.cardPresenterProvider = cardPresenterProvider;
        assert componentProvider != null;
        this.componentProvider = componentProvider;
    }

    public static MembersInjector<CardSessionsViewHolder> create(
            Provider<CardsController> cardPresenterProvider, Provider<ResultHolder> componentProvider) {
        return new CardSessionsViewHolderMembersInjector(cardPresenterProvider, componentProvider);
    }

    @Override
    public void injectMembers(CardSessionsViewHolder instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // cardPresenter must be set before any tap, since SessionClickListener reads it on every
        // click.
        instance.cardPresenter = cardPresenterProvider.get();
        // component must be set before the holder's constructor calls dispatch on it.
        instance.component = componentProvider.get();
    }

}
