package ru.rambler.popcorn.sdk.data.badge;

import java.io.Serializable;
import java.util.List;

/**
 * One events tab: its type, its title and the badges (sub-tabs) under it. Serializable, as it is
 * passed to the tab's fragment in its arguments.
 */
public class Category implements Serializable {
    private final String type;
    private final String title;
    /**
     * The list is stored as given. It and its Badge elements must be serializable too, or putting
     * the category into arguments fails.
     */
    private final List<Badge> badges;

    public Category(String type, String title, List<Badge> badges) {
        this.type = type;
        this.title = title;
        this.badges = badges;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<Badge> getBadges() {
        return badges;
    }
}
