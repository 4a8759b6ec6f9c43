/*
 * Shows each bonus card as a row with its level, its code and a remove button. A tap reports the
 * bound card's id and the row's current position to the BonusCardListener, and removeItemAt then
 * deletes that entry from the shared list with an animation.
 */
package ru.rambler.popcorn.sdk.presentation.screens.bonuscards2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.data.vo.bonus.BonusCard;
import ru.rambler.popcorn.sdk.R;

/**
 * The bonus cards in a row. It keeps the list it is given, not a copy, and leaves notifying a new
 * list to the caller (a DiffUtil result).
 */
public class BonusCardsAdapter extends RecyclerView.Adapter<BonusCardsAdapter.BonusCardHolder> {
    private final BonusCardListener listener;
    private List<BonusCard> items = new ArrayList<>();

    public BonusCardsAdapter(BonusCardListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list, so changes made through it change what the adapter shows.
     */
    public List<BonusCard> getItems() {
        return items;
    }

    /**
     * Makes no notify call; without a following update dispatch, the rows on screen no longer
     * match the list.
     */
    public void setItems(List<BonusCard> items) {
        this.items = items;
    }

    public void removeItemAt(int position) {
        // Mutates the caller's list: an unmodifiable list throws UnsupportedOperationException and
        // a bad position throws IndexOutOfBoundsException.
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public BonusCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BonusCardHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_bonus_card, parent, false));
    }

    @Override
    public void onBindViewHolder(BonusCardHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class BonusCardHolder extends RecyclerView.ViewHolder {
        private final TextView levelTextView;
        private final TextView codeTextView;
        /**
         * Last card bound to this row, so a click reports the card the row shows now rather than
         * the one it was created for.
         */
        private BonusCard card;

        BonusCardHolder(View itemView) {
            super(itemView);
            levelTextView = itemView.findViewById(R.id.bonus_card_level);
            codeTextView = itemView.findViewById(R.id.bonus_card_code);
            // The position is read at click time, so it follows earlier removals; it can be
            // RecyclerView.NO_POSITION while a layout is pending.
            itemView.findViewById(R.id.bonus_card_remove).setOnClickListener(
                    v -> listener.onBonusCardAction(card.getId(), getAdapterPosition()));
        }

        void bind(BonusCard card) {
            this.card = card;
            levelTextView.setText(card.getLevel());
            codeTextView.setText(card.getCardCode());
        }
    }
}
