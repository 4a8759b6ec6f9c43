/*
 * Holds a Serializable name, key and value triple filled through the nested Builder; only the
 * value can be read back, so name and key are kept but not exposed here.
 */
package ru.rambler.buyticket.data.vo;

import java.io.Serializable;

public class Detail implements Serializable {

    private String name;
    private String key;
    private String value;

    public String getValue() {
        return value;
    }

    public static class Builder {

        private Detail detail;

        public Builder() {
            super();
            detail = new Detail();
        }

        public Builder setName(String name) {
            detail.name = name;
            return this;
        }

        public Builder setKey(String key) {
            detail.key = key;
            return this;
        }

        public Builder setValue(String value) {
            detail.value = value;
            return this;
        }

        /**
         * Each build on the same builder returns the same Detail object.
         */
        public Detail build() {
            return detail;
        }
    };
}
