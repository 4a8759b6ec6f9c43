/*
 * Reduces AppBarLayout offset callbacks to three states and calls onStateChanged only when the new
 * state differs from the stored one.
 */
package ru.rambler.popcorn.sdk.presentation.web;

import android.support.design.widget.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    //Enumeration to track state of App Bar
    private State state = State.IDLE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {

        // Offset 0 is checked first, so a bar with zero scroll range reports expanded. With a
        // range of 300, offset -300 gives collapsed and -150 gives idle.
        if (offset == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(State.EXPANDED);
            }
            // The state is stored after the callback, so inside onStateChanged getState still
            // returns the previous state.
            state = State.EXPANDED;

        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                onStateChanged(State.COLLAPSED);
            }
            state = State.COLLAPSED;

        } else {
            if (state != State.IDLE) {
                onStateChanged(State.IDLE);
            }
            state = State.IDLE;
        }
    }

    // Called only when the state actually changes
    public abstract void onStateChanged(State state);

    public State getState() {
        return state;
    }

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
