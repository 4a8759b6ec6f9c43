/*
 * Picks the view holder for each row of an event card from its integer view type. Types 1 to 5 map
 * to the header, schedules, message, description and movie description holders. Each row is
 * inflated against the parent without being attached to it. The schedules flag and the two
 * listeners given to the constructor go to the holders that need them, and any other type throws
 * ApiRuntimeException.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.rambler.buyticket.data.error.ApiRuntimeException;
import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.base.BaseCardAdapter;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.header.CardDescriptionViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.header.CardHeaderViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.header.CardMessageViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.header.CardMovieDescriptionViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.schedule.EventCardSchedulesViewHolder;

/*****************************************************************************************
 *
 * Адаптер карточки события: создаёт холдер по типу элемента
 *
 *****************************************************************************************/

public class EventCardAdapter extends BaseCardAdapter<BaseViewHolder> {

    /**
     * Passed unchanged to every schedules holder this adapter creates.
     */
    private boolean showSchedules;

    /**
     * Given to each description holder; the movie listener below goes to each movie description
     * holder.
     */
    private CardDescriptionViewHolder.ClickListener descriptionListener;
    private CardMovieDescriptionViewHolder.OnActionListener movieDescriptionListener;

    public EventCardAdapter(Context context,
                            boolean showSchedules,
                            CardDescriptionViewHolder.ClickListener descriptionListener,
                            CardMovieDescriptionViewHolder.OnActionListener movieDescriptionListener) {
        super(context);
        this.showSchedules = showSchedules;
        this.descriptionListener = descriptionListener;
        this.movieDescriptionListener = movieDescriptionListener;
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType, LayoutInflater inflater) {

        BaseViewHolder holder;

        switch (viewType) {
            case 1:
                // Passing false to inflate uses the parent only for layout parameters; the
                // RecyclerView attaches the row itself later.
                holder = new CardHeaderViewHolder(inflater.inflate(R.layout.item_card_header, parent, false));
                break;

            case 2:
                // Event schedules use the item_event_card_view layout. PlaceCardAdapter instead
                // builds a poster schedules holder for the same type number.
                holder = new EventCardSchedulesViewHolder(inflater.inflate(R.layout.item_event_card_view, parent, false), showSchedules);
                break;

            case 3:
                holder = new CardMessageViewHolder(inflater.inflate(R.layout.item_card_message, parent, false));
                break;

            case 4:
                holder = new CardDescriptionViewHolder(inflater.inflate(R.layout.item_card_header_description, parent, false),
                        descriptionListener);
                break;

            case 5:
                holder = new CardMovieDescriptionViewHolder(inflater.inflate(R.layout.item_card_movie_description, parent, false),
                movieDescriptionListener);
                break;

            default:
                // Reached for any type outside 1 to 5, for example 0 or 6; the adapter has no
                // fallback row.
                throw new ApiRuntimeException("EventCardAdapter: unsupported view type");
        }

        return holder;
    }
}
