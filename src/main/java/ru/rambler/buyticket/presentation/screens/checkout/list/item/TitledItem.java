/*
 * Base for items with a title, a subtitle and a selected flag; subclass builders write the
 * protected fields directly, and the public setters let the subtitle and the selection change
 * after building.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.item;

public abstract class TitledItem extends CheckoutItem {

    protected String title;

    protected String subtitle;

    private boolean selected;

    protected TitledItem() {
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
