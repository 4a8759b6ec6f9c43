package ru.rambler.kassa.sdk.domain.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable page of results of any item type, paired with a NamePair that carries the
 * pagination values. Both are assigned by reference through the generic Builder.
 */
public class PagedResult<T> implements Serializable {

    private NamePair pagination;
    private List<T> items;

    public NamePair getPagination() {
        return pagination;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * The type parameter must match the PagedResult being built. withItems keeps the caller's list
     * as-is, so later changes to that list show through getItems.
     */
    public static class Builder<T> {
        private PagedResult<T> result = new PagedResult<>();

        public Builder<T> withPagination(NamePair pagination) {
            result.pagination = pagination;
            return this;
        }

        public Builder<T> withItems(List<T> items) {
            result.items = items;
            return this;
        }

        public PagedResult<T> build() {
            return result;
        }
    }

}
