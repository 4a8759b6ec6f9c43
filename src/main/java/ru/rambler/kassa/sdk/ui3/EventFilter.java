package ru.rambler.kassa.sdk.ui3;

import java.util.Locale;

import ru.rambler.kassa.sdk.domain.vo.ScheduleEntry;

/** The sport events list's search: by text in the title or name, and by venue (-1 for any). */
public class EventFilter {
    public static boolean matchesSearchText(ScheduleEntry entry, String query) {
        // A null or empty query matches every entry.
        if (query == null || query.isEmpty()) {
            return true;
        }
        // Both sides are lowercased with the default locale. A null title or name never matches.
        String q = query.toLowerCase(Locale.getDefault());
        return contains(entry.getTitle(), q) || contains(entry.getName(), q);
    }

    private static boolean contains(String text, String query) {
        return text != null && text.toLowerCase(Locale.getDefault()).contains(query);
    }

    public static boolean matchesCategory(ScheduleEntry entry, int placeId) {
        // -1 matches any venue. Otherwise an entry without a venue never matches.
        return placeId == -1 || (entry.getPlace() != null && entry.getPlace().getId() == placeId);
    }
}
