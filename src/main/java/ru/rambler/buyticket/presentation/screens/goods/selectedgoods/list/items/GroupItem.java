/*
 * Describes a group header row with a title, a subtitle and total and selected counts. It is built
 * field by field through its nested builder and has no setters afterwards.
 */
package ru.rambler.buyticket.presentation.screens.goods.selectedgoods.list.items;

public class GroupItem extends GoodsItem {

    private String title;
    private String subtitle;
    private int total;
    private int selected;

    private GroupItem() {

    }

    /**
     * Fixed at 1, which keeps headers apart from ChooserOption rows, whose getType returns 2 or 3.
     */
    @Override
    public int getType() {
        return 1;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getTotal() {
        return total;
    }

    public int getSelected() {
        return selected;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Writes into the single GroupItem it creates, so build returns that same instance on every
     * call.
     */
    public static class Builder {

        private GroupItem group;

        private Builder() {
            group = new GroupItem();
        }

        public Builder withTitle(String title) {
            group.title = title;
            return this;
        }

        public Builder withSubtitle(String subtitle) {
            group.subtitle = subtitle;
            return this;
        }

        public Builder withTotal(int total) {
            group.total = total;
            return this;
        }

        public Builder withSelected(int selected) {
            group.selected = selected;
            return this;
        }

        public GroupItem build() {
            return group;
        }

    }

}
