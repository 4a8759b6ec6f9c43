/*
 * Lets DiffUtil compare two bonus card lists by position, reading both lists directly through the
 * references passed in.
 */
package ru.rambler.popcorn.sdk.presentation.screens.bonuscards2;

import android.support.v7.util.DiffUtil;

import java.util.List;

import ru.rambler.buyticket.data.vo.bonus.BonusCard;

/**
 * Cards are the same item when their ids match, and unchanged when all their fields match.
 */
public class BonusCardDiffCallback extends DiffUtil.Callback {
    /**
     * Neither list is copied, so both must stay unchanged while DiffUtil runs.
     */
    private final List<BonusCard> oldItems;
    private final List<BonusCard> newItems;

    public BonusCardDiffCallback(List<BonusCard> oldItems, List<BonusCard> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // A card whose id is null on the old side throws NullPointerException here.
        return oldItems.get(oldItemPosition).getId().equals(newItems.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Only asked for pairs already matched by id; false marks the row as changed instead of
        // moved or replaced.
        return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
    }
}
