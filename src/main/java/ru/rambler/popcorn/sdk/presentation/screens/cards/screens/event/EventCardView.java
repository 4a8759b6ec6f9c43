/*
 * View contract for the event card: extends DateView with search toggling, trailer playback, error
 * display, retry and activity checks that EventCardPresenter drives.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event;

import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.date.DateView;

public interface EventCardView extends DateView {

    void setSearchEnabled(boolean enabled);

    void showEvent(Event2 concert);

    void setQuery(String queryText);

    void playTrailer(String trailerUrl);

    boolean hasSchedule();

    void showContent2();

    void showError(String string);

    void retry();

    boolean isActive();
}
