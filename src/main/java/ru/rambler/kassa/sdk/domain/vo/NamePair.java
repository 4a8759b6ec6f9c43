package ru.rambler.kassa.sdk.domain.vo;

import ru.rambler.kassa.sdk.domain.Item;

/**
 * Generic two-string Item whose meaning is set by whoever fills it; PagedResult uses one to carry
 * pagination. Values arrive only through the Builder.
 */
public class NamePair implements Item {

    private String first;
    private String second;

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    /**
     * Mutates one NamePair in place, so build called twice on the same Builder returns the same
     * pair.
     */
    public static class Builder {
        private NamePair pair = new NamePair();

        public Builder withFirst(String first) {
            pair.first = first;
            return this;
        }

        public Builder withSecond(String second) {
            pair.second = second;
            return this;
        }

        public NamePair build() {
            return pair;
        }
    }

}
