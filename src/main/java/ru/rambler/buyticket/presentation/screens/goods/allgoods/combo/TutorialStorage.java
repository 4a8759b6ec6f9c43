package ru.rambler.buyticket.presentation.screens.goods.allgoods.combo;

/**
 * Tracks which of the two combo tutorial steps the user has already seen.
 */
public interface TutorialStorage {

    // index of the tutorial step to show (0 or 1), or -1 when all steps were shown
    int getTutorialStep();

    /**
     * Only 0 and 1 are meaningful; other indexes are accepted but ignored.
     */
    void markTutorialShown(int shownStepIndex);
}
