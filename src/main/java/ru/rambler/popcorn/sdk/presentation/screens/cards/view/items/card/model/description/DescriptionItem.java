/*
 * Description row model holding a title and a description text.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.description;

public class DescriptionItem extends DescriptionListItem {

    private final String title;
    private final String description;

    public DescriptionItem(String title, String description) {
        // Type 2 is the view type DescriptionAdapter turns into an InfoDescriptionViewHolder.
        super(2);
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
