package ru.rambler.kassa.sdk.ui3;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.Item;
import ru.rambler.kassa.sdk.domain.vo.Badge;
import ru.rambler.kassa.sdk.domain.vo.ScheduleEntry;
import ru.rambler.kassa.sdk.domain.vo.SeatMap;
import ru.rambler.kassa.sdk.domain.vo.Section2;

/**
 * Joins a sport schedule into the list the sport screen shows: entries in their own order (genre,
 * then start), each genre under a title, and the sport types for the spinner. A sportId of -1 (no
 * sport chosen) puts an "all sports" type, id -1, first.
 */
public class OrderSummaryMapper {

    public SeatMap buildSummary(Context context, List<ScheduleEntry> schedules, List<Section2> sportTypes, int sportId) {
        // Sorts a copy, so the caller's list keeps its order. The order comes from ScheduleEntry's
        // compareTo.
        List<ScheduleEntry> sorted = new ArrayList<>(schedules);
        Collections.sort(sorted);
        List<Item> items = new ArrayList<>();
        String genre = null;
        for (ScheduleEntry entry : sorted) {
            // A title is added whenever the genre changes, so equal genres must be adjacent, which
            // the sort ensures. A null genre fails here. The title's second value is its position:
            // for entries A, A, B the titles sit at 0 and 3.
            if (!entry.getGenre().equals(genre)) {
                genre = entry.getGenre();
                items.add(new Badge(genre, items.size()));
            }
            items.add(entry);
        }
        // For any other sportId, the given types are used as they are.
        List<Section2> sections = sportTypes;
        if (sportId == -1) {
            sections = new ArrayList<>();
            sections.add(new Section2.SectionBuilder().withId(-1).withName(context.getString(R.string.kassa_all_sports)).build());
            sections.addAll(sportTypes);
        }
        return new SeatMap.SeatMapBuilder().withSections(sections).withItems(items).build();
    }
}
