/*
 * Static helpers for the concession picker: one call returns a counter view that already has its
 * title and count set. Two others show a short snackbar on the given view, one when a count is
 * over its maximum and one when it is more than the number of tickets.
 */
package ru.rambler.buyticket.presentation.utils;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.view.View;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.widget.ConcessionCounterView;

/**
 * Builds concession counters and shows the messages for counts over their limits.
 */
public final class ConcessionHelper {
    private ConcessionHelper() {
    }

    /**
     * The id, limit and selectable flag go to the constructor, while title and count are set
     * afterwards, in that order.
     */
    public static ConcessionCounterView createConcessionView(Activity activity, int id, String title, int count,
                                                             int maxCount, boolean selectable) {
        ConcessionCounterView view = new ConcessionCounterView(activity, id, maxCount, selectable);
        view.setTitle(title);
        view.setCount(count);
        return view;
    }

    public static void showMaxCountExceeded(View view) {
        Snackbar.make(view, R.string.concessions_max_count_exceeded, Snackbar.LENGTH_SHORT).show();
    }

    public static void showCountMoreThanTickets(View view) {
        Snackbar.make(view, R.string.concessions_count_more_than_tickets, Snackbar.LENGTH_SHORT).show();
    }
}
