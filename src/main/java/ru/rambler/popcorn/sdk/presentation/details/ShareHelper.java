/*
 * Helpers for sharing text: either through the system share chooser started from a given activity,
 * or by copying it to the clipboard via the context's clipboard service. share() does not open the
 * chooser; it copies the content, using the same string as the clip label.
 */
package ru.rambler.popcorn.sdk.presentation.details;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import ru.rambler.popcorn.sdk.R;

public class ShareHelper {

    private final Context context;

    public ShareHelper(Context context) {
        this.context = context;
    }

    public void shareText(String content, Activity activity) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        shareIntent.setType("text/plain");
        // Starting from the activity keeps the chooser in the caller's task, so no new-task flag
        // is needed.
        activity.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share)));
    }

    public void share(String content) {
        copyToClipboard(content, content);
    }

    public void copyToClipboard(String label, String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, content);
        clipboard.setPrimaryClip(clip);
    }
}
