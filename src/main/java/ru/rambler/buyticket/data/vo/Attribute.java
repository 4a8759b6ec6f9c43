/*
 * Carries a Serializable name and value pair; the nested Builder writes straight into one instance
 * made in its constructor and build returns that same object, and neither field has a getter here.
 */
package ru.rambler.buyticket.data.vo;

import java.io.Serializable;

public class Attribute implements Serializable {

    private String name;
    private String value;

    public static class Builder {

        private Attribute attribute;

        public Builder() {
            super();
            attribute = new Attribute();
        }

        public Builder setName(String name) {
            attribute.name = name;
            return this;
        }

        public Builder setValue(String value) {
            attribute.value = value;
            return this;
        }

        public Attribute build() {
            return attribute;
        }
    };
}
