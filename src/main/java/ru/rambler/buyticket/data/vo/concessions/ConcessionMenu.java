/*
 * Serializable holder whose only state is a list of categories, exposed through a getter with no
 * setter or builder.
 */
package ru.rambler.buyticket.data.vo.concessions;

import java.io.Serializable;
import java.util.List;

public class ConcessionMenu implements Serializable {
    private List<ConcessionCategoryItem> categories;

    public List<ConcessionCategoryItem> getCategories() {
        return this.categories;
    }
}
