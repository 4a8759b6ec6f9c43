/*
 * One row of the cache_item table: a string key and value together with a creation timestamp. The
 * CacheItem resolvers write and read these rows through StorIO.
 */
package ru.rambler.popcorn.sdk.data.storage2;

public class CacheItem {

    /**
     * Builder never sets id, so it stays null until a row is loaded; the resolvers write it to _id
     * and use it in the "_id = ?" filter.
     */
    Integer id;

    String key;

    String value;

    long creationDate;

    public String getValue() {
        return value;
    }

    public long getCreationDate() {
        return creationDate;
    }

    /**
     * All setters write into one shared instance, so each call to build() returns that same
     * object.
     */
    public static class Builder {
        private final CacheItem item = new CacheItem();

        public CacheItem build() {
            return item;
        }

        public Builder setKey(String key) {
            item.key = key;
            return this;
        }

        public Builder setValue(String value) {
            item.value = value;
            return this;
        }

        public Builder setCreationDate(long creationDate) {
            item.creationDate = creationDate;
            return this;
        }
    }
}
