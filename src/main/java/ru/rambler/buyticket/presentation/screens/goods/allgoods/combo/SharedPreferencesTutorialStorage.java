/*
 * Records which of two tutorial steps have been shown, as boolean flags in SharedPreferences.
 * getTutorialStep reports the first step whose flag is unset, and markTutorialShown sets a step's
 * flag after that step was shown.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.combo;

import android.content.SharedPreferences;

public final class SharedPreferencesTutorialStorage implements TutorialStorage {

    public static final Companion Companion = new Companion();

    private SharedPreferences preferences;

    public SharedPreferencesTutorialStorage(
            SharedPreferences sharedPreferences
    ) {
        super();
        this.preferences = sharedPreferences;
    }

    private void putFlag(
            String key,
            boolean value
    ) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getTutorialStep already sees the flag.
        this.preferences.edit().putBoolean(key, value).apply();
    }

    private boolean getFlag(
            String key
    ) {
        return this.preferences.getBoolean(key, false);
    }

    @Override
    public int getTutorialStep() {
        int step;
        // Missing keys read as false, so a fresh install returns 0. After step 0 is marked it
        // returns 1, and after both steps are marked it returns -1.
        if (!this.getFlag("ARG_IS_SHOW_TUTORIAL_FIRST")) {
            step = 0;
        } else if (!this.getFlag("ARG_IS_SHOW_TUTORIAL_SECOND")) {
            step = 1;
        } else {
            step = -1;
        }

        return step;
    }

    @Override
    public void markTutorialShown(int shownStepIndex) {
        // Any index other than 0 or 1, including -1, falls through without writing anything.
        switch (shownStepIndex) {
            case 0: {
                this.putFlag("ARG_IS_SHOW_TUTORIAL_FIRST", true);
                break;
            }
            case 1: {
                this.putFlag("ARG_IS_SHOW_TUTORIAL_SECOND", true);
                break;
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
