/*
 * Routes a click to the fragment's onHelpClick, which hides the help overlay and records it as
 * shown. The fragment attaches it to that overlay in onViewCreated.
 */
package ru.rambler.buyticket.presentation.screens.tickets_concessions;

import android.view.View;

final class HelpClickListener implements View.OnClickListener {
    private final TicketsConcessionsFragment fragment;


    private HelpClickListener(TicketsConcessionsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(TicketsConcessionsFragment fragment) {
        return new HelpClickListener(fragment);
    }


    @Override
    public void onClick(View view) {
        fragment.onHelpClick(view);
    }
}
