/*
 * Lets the presenter add one concession counter per item to the screen; it also inherits
 * StringProvider's members.
 */
package ru.rambler.buyticket.presentation.screens.concessions.more_items;

import ru.rambler.kassa.base.StringProvider;

public interface MoreConcessionsView extends StringProvider {
    void addConcessionCounter(int id, String title, int currentCount, int maxCount, boolean isRequired);
}
