/*
 * Forms the top level of a concessions response, adding the root categories under "categories" to
 * the fields of ErrorResponse. The list is null when the key is absent, and toString shows only
 * that list.
 */
package ru.rambler.buyticket.data.seats.concessions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.rambler.kassa.api.model.ErrorResponse;

public class ConcessionRootDto extends ErrorResponse {

    @SerializedName("categories")
    private List<ConcessionCategoryDto> categories = null;

    public List<ConcessionCategoryDto> getCategories() {
        return categories;
    }

    @Override
    public String toString() {
        return "ConcessionRootDto{" +
                "categories=" + categories +
                '}';
    }
}
