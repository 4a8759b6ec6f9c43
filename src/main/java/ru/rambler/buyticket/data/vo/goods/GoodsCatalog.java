/*
 * Serializable named group of Goods, built only through GoodsCatalogBuilder, which turns null
 * strings into empty ones and a null item list into an empty list. The selected flag is the only
 * state that changes after building. subtitle and the shown flag are stored but have no getters.
 */
package ru.rambler.buyticket.data.vo.goods;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsCatalog implements Serializable {
    private String name;
    private String title;
    private String subtitle;
    private boolean isShown;
    private boolean isSelected;
    /**
     * Stays null unless withItems is called; calling it, even with null, guarantees a list.
     */
    private List<Goods> items;

    private GoodsCatalog() {
    }

    public String getName() {
        return this.name;
    }

    public String getTitle() {
        return this.title;
    }

    public List<Goods> getItems() {
        return this.items;
    }

    public static GoodsCatalogBuilder builder() {
        return new GoodsCatalogBuilder();
    }

    /**
     * Nothing else in the class reads or changes this flag.
     */
    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Writes into one catalog created up front; build() returns that same object, so with calls
     * made after build still change it.
     */
    public static class GoodsCatalogBuilder {
        private GoodsCatalog catalog;

        private GoodsCatalogBuilder() {
            this.catalog = new GoodsCatalog();
        }

        public GoodsCatalogBuilder withName(String name) {
            this.catalog.name = orEmpty(name);
            return this;
        }

        private String orEmpty(String value) {
            if (value == null) {
                return "";
            }
            return value;
        }

        public GoodsCatalogBuilder withTitle(String title) {
            this.catalog.title = orEmpty(title);
            return this;
        }

        public GoodsCatalogBuilder withSubtitle(String subtitle) {
            this.catalog.subtitle = orEmpty(subtitle);
            return this;
        }

        public GoodsCatalogBuilder withShown(boolean shown) {
            this.catalog.isShown = shown;
            return this;
        }

        public GoodsCatalogBuilder withItems(List<Goods> items) {
            this.catalog.items = orEmptyList(items);
            return this;
        }

        private List<Goods> orEmptyList(List<Goods> list) {
            if (list != null) {
                return list;
            }
            return new ArrayList();
        }

        public GoodsCatalog build() {
            return this.catalog;
        }
    }
}
