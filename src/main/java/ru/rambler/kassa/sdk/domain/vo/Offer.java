/*
 * Item describing a purchasable offer, filled in through OfferBuilder. The builder writes into one
 * Offer and, in build, folds the text fields into the hash field before returning that same
 * object. Only the price can be read from outside.
 */
package ru.rambler.kassa.sdk.domain.vo;

import ru.rambler.kassa.sdk.domain.Item;

public class Offer implements Item{


    public double getPrice() {
        return price;
    }

    private int hash;
    private String title;
    private String description;
    private String imageUrl;
    private String code;
    private double price;
    private int quantity;


    public static class OfferBuilder {

        private Offer result = new Offer();


        public OfferBuilder withTitle(String title) {
            result.title = title;
            return this;
        }

        public OfferBuilder withPrice(double price) {
            result.price = price;
            return this;
        }

        public OfferBuilder withQuantity(int quantity) {
            result.quantity = quantity;
            return this;
        }

        public OfferBuilder withDescription(String description) {
            result.description = description;
            return this;
        }

        public OfferBuilder withImageUrl(String imageUrl) {
            result.imageUrl = imageUrl;
            return this;
        }



        public OfferBuilder withCode(String code) {
            result.code = code;
            return this;
        }

        public Offer build() {
            // Only title, description, imageUrl and code feed the hash, using the multiply-by-31
            // scheme with null counting as 0; price and quantity don't affect it. Example with
            // only title "a" (hashCode 97), starting from 0: 97, then 3007, 93217 and 2889727.
            result.hash = 31 * result.hash + (result.title != null ? result.title.hashCode() : 0);
            result.hash = 31 * result.hash + (result.description != null ? result.description.hashCode() : 0);
            result.hash = 31 * result.hash + (result.imageUrl != null ? result.imageUrl.hashCode() : 0);
            result.hash = 31 * result.hash + (result.code != null ? result.code.hashCode() : 0);
            return result;
        }

    }

}
