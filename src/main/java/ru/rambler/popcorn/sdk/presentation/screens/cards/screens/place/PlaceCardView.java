/*
 * The view contract a place card adds on top of DateView: favorite state and message, venue
 * header, favorites hint, item presence and bar collapse.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place;

import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.date.DateView;

public interface PlaceCardView extends DateView {
    void showFavoriteMessage(String placeTitle, Boolean favorited);
    void setFavorite(boolean favorite);
    void showPlace(Venue place);
    void showFavoritesHint();
    boolean hasSessions();
    void collapseAppBar();
}
