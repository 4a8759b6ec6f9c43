/*
 * Description header row model holding one title.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.description;

public class TitleItem extends DescriptionListItem {

    private final String title;

    public TitleItem(String title) {
        // Type 1 is the view type DescriptionAdapter turns into a HeaderDescriptionViewHolder.
        super(1);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
