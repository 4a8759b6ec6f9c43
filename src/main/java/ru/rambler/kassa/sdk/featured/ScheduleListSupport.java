/*
 * Turns each OrderSummary into one text row for a plain ArrayAdapter list.
 */
package ru.rambler.kassa.sdk.featured;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.sdk.domain.vo.OrderSummary;
import ru.rambler.kassa.sdk.domain.vo.Seat;
import ru.rambler.kassa.sdk.ui3.AppUtils;

/** Rows of a schedule list: a venue or an event title, then its session times. */
final class ScheduleListSupport {
    private ScheduleListSupport() {
    }

    static void show(ListView list, List<OrderSummary> items, boolean byPlace) {
        List<String> rows = new ArrayList<>();
        for (OrderSummary item : items) {
            StringBuilder row = new StringBuilder(byPlace ? item.getPlace().getTitle() : item.getEvent().getTitle());
            for (Seat session : item.getSeats()) {
                // The first session goes on a new line under the title and later ones follow after
                // two spaces: a title "A" with two sessions whose formatted values are x and y
                // gives "A\nx  y". If the title already holds a newline, its first session also
                // gets two spaces.
                row.append(row.indexOf("\n") < 0 ? "\n" : "  ").append(AppUtils.formatDate(session.getPrice()));
            }
            rows.add(row.toString());
        }
        Context context = list.getContext();
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows));
    }
}
