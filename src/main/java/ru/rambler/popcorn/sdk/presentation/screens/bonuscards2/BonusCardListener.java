package ru.rambler.popcorn.sdk.presentation.screens.bonuscards2;

/**
 * Receives the action (removal) asked for one card of the list, with the card's row.
 */
public interface BonusCardListener {
    /**
     * position comes from getAdapterPosition() at click time and can be RecyclerView.NO_POSITION
     * (-1).
     */
    void onBonusCardAction(String bonusCardId, int position);
}
