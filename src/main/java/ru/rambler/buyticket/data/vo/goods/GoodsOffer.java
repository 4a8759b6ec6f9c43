/*
 * Serializable offer with an id, name, price, description, count limits and an options list, built
 * through GoodsOfferBuilder; after that only selectedCount can change. Equality depends on id and
 * options alone, so offers that differ only in name, price, description or counts compare equal.
 * hashCode uses only the id.
 */
package ru.rambler.buyticket.data.vo.goods;

import java.io.Serializable;
import java.util.List;

public class GoodsOffer implements Serializable {
    private String name;
    private int id;
    private double price;
    private String description;
    private List<GoodsList> options;
    private int selectedCount;
    private int maxCount;

    private GoodsOffer() {
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means an instance of a subclass never equals a plain GoodsOffer.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GoodsOffer that = (GoodsOffer) o;
        if (this.id != that.id) {
            return false;
        }
        // Uses the list's own equals when this list is non-null; otherwise the offers are equal
        // only if the other list is null too.
        if (this.options != null) {
            return this.options.equals(that.options);
        }
        if (that.options != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Depends on id only, so offers that are equal, and therefore share an id, always get the
        // same hash. Example: id 5 gives 5*31 + "5".hashCode() = 155 + 53 = 208.
        return (this.id * 31) + String.valueOf(this.id).hashCode();
    }

    public int getSelectedCount() {
        return this.selectedCount;
    }

    public int getMaxCount() {
        return this.maxCount;
    }

    public double getPrice() {
        return this.price;
    }

    public void setSelectedCount(int count) {
        this.selectedCount = count;
    }

    public String getDescription() {
        return this.description;
    }

    public List<GoodsList> getOptions() {
        return this.options;
    }

    public static GoodsOfferBuilder builder() {
        return new GoodsOfferBuilder();
    }

    public String getName() {
        return this.name;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Stores every argument as given, nulls included, into one offer that build() returns on every
     * call.
     */
    public static class GoodsOfferBuilder {
        private GoodsOffer offer;

        private GoodsOfferBuilder() {
            this.offer = new GoodsOffer();
        }

        public GoodsOfferBuilder withId(int id) {
            this.offer.id = id;
            return this;
        }

        public GoodsOfferBuilder withName(String name) {
            this.offer.name = name;
            return this;
        }

        public GoodsOfferBuilder withPrice(double price) {
            this.offer.price = price;
            return this;
        }

        public GoodsOfferBuilder withSelectedCount(int selectedCount) {
            this.offer.selectedCount = selectedCount;
            return this;
        }

        public GoodsOfferBuilder withMaxCount(int maxCount) {
            this.offer.maxCount = maxCount;
            return this;
        }

        public GoodsOfferBuilder withOptions(List<GoodsList> options) {
            this.offer.options = options;
            return this;
        }

        public GoodsOfferBuilder withDescription(String description) {
            this.offer.description = description;
            return this;
        }

        public GoodsOffer build() {
            return this.offer;
        }
    }
}
