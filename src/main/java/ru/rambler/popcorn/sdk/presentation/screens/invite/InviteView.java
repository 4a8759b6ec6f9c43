package ru.rambler.popcorn.sdk.presentation.screens.invite;

import ru.rambler.kassa.base.StringProvider;
import ru.rambler.popcorn.sdk.data.metrics.Slot;

/**
 * View of the invite screen; its strings come through the StringProvider it extends.
 */
public interface InviteView extends StringProvider {
    /** The referral code (title) and its conditions (subtitle). */
    void showInvite(Slot invite);
}
