/*
 * Groups a list of Section2 sections and a list of generic items, filled through SeatMapBuilder,
 * which hands back the same instance. Both lists are kept as passed and stay null if their with*
 * call is skipped.
 */
package ru.rambler.kassa.sdk.domain.vo;

import java.util.List;

import ru.rambler.kassa.sdk.domain.Item;

public class SeatMap{
    public List<Section2> getSections() {
        return sections;
    }

    public List<Item> getItems() {
        return items;
    }

    private List<Section2> sections;
    private List<Item> items;

    public static class SeatMapBuilder {

        private SeatMap result = new SeatMap();

        public SeatMapBuilder withSections(List<Section2> sections) {
            result.sections = sections;
            return this;
        }

        public SeatMapBuilder withItems(List<Item> items) {
            result.items = items;
            return this;
        }

        public SeatMap build() {
            return result;
        }

    }
}
