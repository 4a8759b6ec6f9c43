/*
 * Shows one state of a screen at a time by turning views, looked up by id under a root view,
 * visible or gone. Each public setter has an overload that falls back to content_view as the
 * content id. Every change goes through show, so a null root or a layout that lacks one of these
 * views is simply skipped.
 */
package ru.rambler.kassa.sdk.ui3;

import android.view.View;
import android.widget.TextView;

import ru.rambler.buyticket.data.error.ApiException;
import ru.rambler.kassa.sdk.R;

/**
 * Switches a screen between its states: loading, content, empty and error. The views are found
 * by id: loading, empty, layout_error with text_error (an API error shows the server's own message), and the
 * content (content_view unless given).
 */
public class ViewStateHelper {

    /**
     * Views are hidden with GONE, so they also give up their space in the layout.
     */
    private static void show(View root, int id, boolean visible) {
        View view = root == null ? null : root.findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setLoadingState(boolean loading, View root) {
        setLoadingState(loading, root, R.id.content_view);
    }

    public static void setLoadingState(boolean loading, View root, int contentId) {
        show(root, R.id.loading, loading);
        // Turning loading off hides only the spinner and leaves the other views as they were, so
        // setDataState or showError has to follow to show anything else.
        if (loading) {
            show(root, contentId, false);
            show(root, R.id.empty, false);
            show(root, R.id.layout_error, false);
        }
    }

    public static void setDataState(View root, boolean hasData) {
        setDataState(root, R.id.content_view, hasData);
    }

    public static void setDataState(View root, int contentId, boolean hasData) {
        show(root, R.id.loading, false);
        show(root, R.id.layout_error, false);
        // Exactly one of content and empty is shown: for example, hasData false shows only the
        // empty view.
        show(root, contentId, hasData);
        show(root, R.id.empty, !hasData);
    }

    public static void showError(View root, Throwable error) {
        showError(root, error, R.id.content_view);
    }

    public static void showError(View root, Throwable error, int contentId) {
        show(root, R.id.loading, false);
        show(root, R.id.empty, false);
        show(root, contentId, false);
        show(root, R.id.layout_error, true);
        TextView text = root == null ? null : (TextView) root.findViewById(R.id.text_error);
        // An ApiException gives the server's message, and any other throwable gives its own
        // message. A null error or a null message leaves the text that was already in the view.
        String message = error instanceof ApiException ? ((ApiException) error).getErrorMessage()
                : error == null ? null : error.getMessage();
        if (text != null && message != null) {
            text.setText(message);
        }
    }
}
