/*
 * Models a concession category as a tree read from JSON by Gson. Each category holds its own
 * concessions and may nest further ConcessionCategoryDto children under "categories". Either list
 * stays null when its key is absent, so code walking the tree must check both before recursing.
 */
package ru.rambler.buyticket.data.seats.concessions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConcessionCategoryDto {

    @SerializedName("name")
    private String name;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("description")
    private String description;
    /**
     * Unlike its neighbours this field is package-private, and it is a primitive, so a missing
     * "required" key reads as false.
     */
    @SerializedName("required")
    boolean required;
    @SerializedName("concessions")
    private List<Concession> concessions = null;
    @SerializedName("categories")
    private List<ConcessionCategoryDto> categories = null;
    /**
     * Has no getter, so within this class it appears only in toString.
     */
    @SerializedName("promo_tag")
    private PromoTag promoTag;


    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public boolean isRequired() {
        return required;
    }

    public List<Concession> getConcessions() {
        return concessions;
    }

    public List<ConcessionCategoryDto> getCategories() {
        return categories;
    }

    @Override
    public String toString() {
        // The nested categories are printed through the list's toString, which calls this method
        // again for each child, so a deep tree prints recursively.
        return "ConcessionCategoryDto{" +
               "name='" + name + '\'' +
               ", imageUrl='" + imageUrl + '\'' +
               ", description='" + description + '\'' +
               ", required=" + required +
               ", concessions=" + concessions +
               ", categories=" + categories +
               ", promoTag=" + promoTag +
               '}';
    }
}
