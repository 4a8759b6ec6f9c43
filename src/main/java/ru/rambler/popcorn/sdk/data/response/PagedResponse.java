/*
 * Serializable container pairing a NamePair with a list of items of type T. The nested builder
 * fills both fields on one PagedResponse.
 */
package ru.rambler.popcorn.sdk.data.response;

import java.io.Serializable;
import java.util.List;

import ru.rambler.kassa.sdk.domain.vo.NamePair;

public class PagedResponse<T> implements Serializable{
    private NamePair info;
    private List<T> items;

    public NamePair getInfo() {
        return info;
    }

    public List<T> getItems() {
        return items;
    }

    public static class PagedResponseBuilder<T> {
        private PagedResponse<T> response = new PagedResponse<>();

        public PagedResponseBuilder<T> withInfo(NamePair info) {
            response.info = info;
            return this;
        }
        public PagedResponseBuilder<T> withItems(List<T> items) {
            // Stores the caller's list reference rather than a copy, so later changes to that list
            // show through getItems. Java serialization of the response works only if info, the
            // list and its elements are serializable.
            response.items = items;
            return this;
        }

        public PagedResponse<T> build() {
            return response;
        }
    }
}
