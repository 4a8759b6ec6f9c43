/*
 * Picks the view holder for each row of a place card from its integer view type: 1 is a header, 2
 * a poster schedules block built with the showSchedule flag, and 3 a message. Any other type
 * throws ApiRuntimeException, including the description types 4 and 5 that EventCardAdapter
 * handles.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.rambler.buyticket.data.error.ApiRuntimeException;
import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.base.BaseCardAdapter;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.header.CardHeaderViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.header.CardMessageViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.schedule.EventPosterCardSchedulesViewHolder;

public class PlaceCardAdapter extends BaseCardAdapter<BaseViewHolder> {

    /**
     * Passed unchanged to every poster schedules holder created for type 2.
     */
    private boolean showSchedule;

    public PlaceCardAdapter(Context context, boolean showSchedule) {
        super(context);
        this.showSchedule = showSchedule;
    }


    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType, LayoutInflater inflater) {

        BaseViewHolder holder;

        switch (viewType) {
            case 1:
                holder = new CardHeaderViewHolder(inflater.inflate(R.layout.item_card_header, parent, false));
                break;

            case 2:
                // The same type number as the event schedules row, but here it uses a different
                // holder and the item_place_card_view layout.
                holder = new EventPosterCardSchedulesViewHolder(inflater.inflate(R.layout.item_place_card_view, parent, false), showSchedule);
                break;

            case 3:
                holder = new CardMessageViewHolder(inflater.inflate(R.layout.item_card_message, parent, false));
                break;

            default:
                throw new ApiRuntimeException("EventCardAdapter: unsupported view type");
        }

        return holder;
    }
}
