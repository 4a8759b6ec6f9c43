/*
 * Data for one concession thumbnail. The title, image and badge count are fixed at construction;
 * the selection flag starts false and is the only value that changes.
 */
package ru.rambler.buyticket.data.vo.concessions;

/**
 * One thumbnail of the ticket's concessions strip: its image, title, badge count and selection.
 */
public class TicketConcessionItem {

    private String title;
    private String imageUrl;
    /**
     * Stored as given; nothing here checks it for zero or negative values.
     */
    private int badgeCount;
    private boolean selected;

    public TicketConcessionItem(String title, String imageUrl, int badgeCount) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.badgeCount = badgeCount;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
