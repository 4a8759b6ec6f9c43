package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.date;

import ru.rambler.popcorn.sdk.data.model2.ModelInfo;

/**
 * Callback, который используется дочерними
 * элементами для добавления нового фрагмента
 * в активити
 */
public interface EntityCallback {
    /**
     * Implemented by CardActivity, which pushes a card for the entity onto its fragment back
     * stack.
     */
    public void onEntitySelected(ModelInfo entity);
}
