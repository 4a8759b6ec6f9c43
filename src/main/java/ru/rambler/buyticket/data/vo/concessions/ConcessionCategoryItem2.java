/*
 * Serializable name-and-count pair created through builder(), whose builder sets fields on one
 * instance and returns that same instance from build(); unset fields stay null and 0.
 */
package ru.rambler.buyticket.data.vo.concessions;

import java.io.Serializable;

public class ConcessionCategoryItem2 implements Serializable {
    private String name;
    private int count;

    public String getName() {
        return this.name;
    }

    public int getCount() {
        return this.count;
    }

    public static ConcessionCategoryItemBuilder builder() {
        return new ConcessionCategoryItemBuilder();
    }

    public static class ConcessionCategoryItemBuilder {
        /**
         * Shared by every build() call made on this builder.
         */
        private ConcessionCategoryItem2 item = new ConcessionCategoryItem2();

        public ConcessionCategoryItemBuilder withName(String name) {
            this.item.name = name;
            return this;
        }

        public ConcessionCategoryItemBuilder withCount(int count) {
            this.item.count = count;
            return this;
        }

        public ConcessionCategoryItem2 build() {
            return this.item;
        }
    }
}
