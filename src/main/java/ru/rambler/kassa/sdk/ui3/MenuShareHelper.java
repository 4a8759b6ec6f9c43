package ru.rambler.kassa.sdk.ui3;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import ru.rambler.kassa.sdk.R;

/** The share item of a menu: shown with a send intent for the text, hidden when there is none. */
public class MenuShareHelper {
    public static void setupShareMenuItem(Menu menu, String text, Context context) {
        // A null menu or a menu without the share item is left alone.
        MenuItem item = menu == null ? null : menu.findItem(R.id.menu_share);
        if (item == null) {
            return;
        }
        // An empty string still shows the item; only null hides it.
        item.setVisible(text != null);
        if (text != null) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
            // A chooser lets the user pick the target app each time.
            item.setIntent(Intent.createChooser(send, context.getString(R.string.share)));
        }
    }
}
