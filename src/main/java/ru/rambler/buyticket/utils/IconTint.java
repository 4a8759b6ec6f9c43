/*
 * Applies a colour filter in SRC_ATOP mode to a toolbar's navigation icon or to a menu item's
 * icon, and changes nothing when the icon is absent.
 */
package ru.rambler.buyticket.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

public class IconTint {
    public static void setNavigationIconTint(Toolbar toolbar, int tintColor) {
        Drawable navIcon = toolbar.getNavigationIcon();
        if (navIcon != null) {
            navIcon.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public static void setMenuIconTint(MenuItem item, int tintColor) {
        // A null item is ignored, whereas the toolbar method requires a non-null toolbar.
        if (item == null) return;
        Drawable menuIcon = item.getIcon();
        if (menuIcon != null) {
            menuIcon.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        }
    }
}
