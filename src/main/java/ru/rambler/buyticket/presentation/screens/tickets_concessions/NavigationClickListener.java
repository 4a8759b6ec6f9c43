/*
 * Closes the fragment's hosting activity by calling finish on it. The fragment installs it as the
 * toolbar navigation handler each time showHeader runs, replacing any earlier one.
 */
package ru.rambler.buyticket.presentation.screens.tickets_concessions;

import android.view.View;

final class NavigationClickListener implements View.OnClickListener {
    private final TicketsConcessionsFragment fragment;


    private NavigationClickListener(TicketsConcessionsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(TicketsConcessionsFragment fragment) {
        return new NavigationClickListener(fragment);
    }


    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
