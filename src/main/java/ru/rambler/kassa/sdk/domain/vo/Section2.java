/*
 * Item with an integer id and a name, set only through SectionBuilder; build returns the very
 * instance the builder has been writing into, so each builder yields one shared object.
 */
package ru.rambler.kassa.sdk.domain.vo;

import ru.rambler.kassa.sdk.domain.Item;

public class Section2 implements Item {



    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    private int id;
    private String name;


    public static class SectionBuilder {

        private Section2 result = new Section2();

        public SectionBuilder withId(int id) {
            result.id = id;
            return this;
        }

        public SectionBuilder withName(String name) {
            result.name = name;
            return this;
        }

        public Section2 build() {
            return result;
        }

    }
}
