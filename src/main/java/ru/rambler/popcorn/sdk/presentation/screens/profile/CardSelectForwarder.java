/*
 * Adapts the stored-card adapter's selection callback so that selecting a card asks the fragment's
 * presenter to remove that card.
 */
package ru.rambler.popcorn.sdk.presentation.screens.profile;

import ru.rambler.kassa.sdk.domain.vo.StoredCard;

/** Forwarder for callback method invocations. */
final class CardSelectForwarder implements StoredCardsAdapter.CardSelectListener {
  private final ProfileFragment fragment;

  private CardSelectForwarder(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  public static StoredCardsAdapter.CardSelectListener create(ProfileFragment fragment) {
    return new CardSelectForwarder(fragment);
  }

  /**
   * The cast needs the fragment's presenter to be a ProfilePresenter; any other presenter type
   * throws ClassCastException when a card is selected.
   */
  @Override
  public void onCardSelected(StoredCard card) {
    ((ProfilePresenter) fragment.getPresenter()).removeCard(card);
  }
}
