package ru.rambler.kassa.sdk.ui3;

import android.view.Menu;
import android.view.View;
import android.widget.ListView;

/** Hides a list's filter header while search is open, and shows it again after. */
public class ListViewAnimator {
    public static void collapseHeader(ListView listView, View header, boolean animate) {
        // listView and animate are not used; the header hides at once.
        header.setVisibility(View.GONE);
    }

    public static void expandHeader(ListView listView, View header, Menu menu, boolean animate) {
        header.setVisibility(View.VISIBLE);
        // Scrolls back to the top so the restored header is in view. menu and animate are not
        // used.
        listView.setSelection(0);
    }
}
