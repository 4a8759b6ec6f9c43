/*
 * Turns search result sections into the flat row list that the search adapter shows. Each section
 * contributes its pagination item as a header row, followed by its entries. Null input returns
 * null.
 */
package ru.rambler.kassa.sdk.global_search;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.sdk.domain.Item;
import ru.rambler.kassa.sdk.domain.vo.ItemGroup;
import ru.rambler.kassa.sdk.domain.vo.PagedResult;
import ru.rambler.kassa.sdk.domain.vo.PlaceEventReference;

public class SearchResults {

    public static List<Item> flattenSections(List<PagedResult<PlaceEventReference>> searchResultData) {
        List<Item> result;
        if (searchResultData == null) {
            result = null;
        } else {
            result = new ArrayList<>();
            for (PagedResult<PlaceEventReference> section : searchResultData) {
                result.add(section.getPagination());
                List<PlaceEventReference> sectionItems = section.getItems();
                // A section with more than three entries shows the first three and collects the
                // rest into one ItemGroup row. For example, five entries give the header, e0, e1,
                // e2 and then ItemGroup[e3, e4]. A section with exactly three entries gets no
                // group row.
                if (sectionItems.size() > 3) {
                    List<Item> subList = new ArrayList<>();
                    int itemsCount = sectionItems.size();
                    for (int i = 0; i < itemsCount; i++) {
                        if (i < 3) {
                            result.add(sectionItems.get(i));
                        } else {
                            subList.add(sectionItems.get(i));
                        }
                    }
                    result.add(new ItemGroup(subList));
                } else {
                    result.addAll(section.getItems());
                }
            }
        }
        return result;
    }

}
