/*
 * Shows a list of stored payment methods and picks a PayPal row or a card row for each item.
 * getItemViewType decides the type from each card's payment type. onCreateViewHolder inflates the
 * matching holder and hands it the current listener, and onBindViewHolder passes the card at that
 * position to the holder. setCards swaps the whole list and redraws every row.
 */
package ru.rambler.popcorn.sdk.presentation.screens.profile;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.utils.validation.CardTypeChecker;
import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.kassa.sdk.domain.vo.StoredCard;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.profile.holder.CardViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.profile.holder.PayPalViewHolder;

public class StoredCardsAdapter extends RecyclerView.Adapter {

    /**
     * View type ids returned by getItemViewType and read back in createHolder; any value other
     * than PAYPAL_VIEW_TYPE gets a card holder.
     */
    private final int CARD_VIEW_TYPE = 0;
    private final int PAYPAL_VIEW_TYPE = 1;

    /**
     * Starts empty, so getItemCount returns 0 before setCards is called; after setCards(null),
     * getItemCount would throw.
     */
    private List<StoredCard> cards = new ArrayList<>();
    /**
     * Stays null until setListener is called, and is read only when holders are created.
     */
    private CardSelectListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself. Each holder
     * gets the listener value current at creation, so a later setListener does not reach holders
     * already made.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == PAYPAL_VIEW_TYPE) {
            return new PayPalViewHolder(inflater.inflate(R.layout.item_paypal, parent, false), listener);
        }
        return new CardViewHolder(inflater.inflate(R.layout.item_card, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because every holder comes from createHolder, whose return type is
        // BaseViewHolder.
        bindHolder((BaseViewHolder) viewHolder, position);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        holder.bind(cards.get(position));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Keeps the caller's list object rather than a copy, then notifyDataSetChanged makes
     * RecyclerView recount and rebind every row.
     */
    public void setCards(List<StoredCard> cards) {
        this.cards = cards;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a card whose payment type CardTypeChecker.isPayPal accepts yields 1 and an
        // item_paypal row; every other card yields 0 and an item_card row.
        if (CardTypeChecker.isPayPal(cards.get(position).getPaymentType())) {
            return PAYPAL_VIEW_TYPE;
        }
        return CARD_VIEW_TYPE;
    }

    public void setListener(CardSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the card of the row that fired; holders are given this listener when they are
     * created.
     */
    public interface CardSelectListener {
        void onCardSelected(StoredCard card);
    }
}
