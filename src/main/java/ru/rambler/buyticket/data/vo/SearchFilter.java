/*
 * Holds search criteria of query, sort, categories and region, made only through
 * SearchFilter.builder() since both constructors are private. Each value pairs with a has method
 * that callers can check before reading it.
 */
package ru.rambler.buyticket.data.vo;

import android.text.TextUtils;

import java.util.List;

public class SearchFilter {

    private String query;
    private String sort;
    private List<String> categories;
    private String region;

    /**
     * TextUtils.isEmpty treats null and "" alike, so both give false; a string of spaces counts as
     * present.
     */
    public boolean hasQuery() {
        return !TextUtils.isEmpty(query);
    }

    public String getQuery() {
        return query;
    }

    public boolean hasSort() {
        return !TextUtils.isEmpty(sort);
    }

    public String getSort() {
        return sort;
    }

    /**
     * False for a null list and for an empty one; a list holding only empty strings still gives
     * true.
     */
    public boolean hasCategories() {
        return categories != null && !categories.isEmpty();
    }

    public List<String> getCategories() {
        return categories;
    }

    public boolean hasRegion() {
        return !TextUtils.isEmpty(region);
    }

    public String getRegion() {
        return region;
    }

    private SearchFilter() {
        super();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private SearchFilter searchFilter;

        private Builder() {
            searchFilter = new SearchFilter();
        }

        public Builder setQuery(String query) {
            searchFilter.query = query;
            return this;
        }

        public Builder setSort(String sort) {
            searchFilter.sort = sort;
            return this;
        }

        /**
         * The list is stored as given, so later changes by the caller show through getCategories
         * and hasCategories.
         */
        public Builder setCategories(List<String> categories) {
            searchFilter.categories = categories;
            return this;
        }

        public Builder setRegion(String region) {
            searchFilter.region = region;
            return this;
        }

        public SearchFilter build() {
            return searchFilter;
        }
    }
}
