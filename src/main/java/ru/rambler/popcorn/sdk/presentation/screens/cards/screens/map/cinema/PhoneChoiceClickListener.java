/*
 * Item listener for the phone choice dialog. It holds the fragment and the same phones array the
 * dialog lists, and forwards each click, with the index of the chosen item, to
 * PlaceInfoFragment.handlePhoneChoice.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.cinema;

import android.content.DialogInterface;

final class PhoneChoiceClickListener implements DialogInterface.OnClickListener {

    private final PlaceInfoFragment fragment;

    private final String[] phones;

    private PhoneChoiceClickListener(PlaceInfoFragment fragment, String[] phones) {
        this.fragment = fragment;
        this.phones = phones;
    }

    public static DialogInterface.OnClickListener create(final PlaceInfoFragment fragment, final String[] phones) {
        return new PhoneChoiceClickListener(fragment, phones);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PlaceInfoFragment.handlePhoneChoice(fragment, phones, dialog, which);
    }
}
