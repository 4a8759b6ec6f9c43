package ru.rambler.buyticket.presentation.utils.title;

/**
 * Supplies the string resource id used as the checkout title.
 */
public abstract class TitleProvider {
    public abstract int getTitleRes();
}
