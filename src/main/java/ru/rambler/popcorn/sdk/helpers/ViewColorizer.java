/*
 * Recolors parts of framework and support widgets that have no public color setters: the text and
 * cursor of a SearchView's inner field, any EditText cursor, and the DatePicker header. The search
 * helpers first find the appcompat text field by id, and they do nothing if it is missing. Cursor
 * tinting works by reflection on TextView internals.
 */
package ru.rambler.popcorn.sdk.helpers;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

public class ViewColorizer {
    /**
     * This is the appcompat id of the AutoCompleteTextView inside the support SearchView.
     */
    private static final int searchTextId = android.support.v7.appcompat.R.id.search_src_text;

    public static void setSearchTextColor(SearchView searchView, int textColor) {
        AutoCompleteTextView searchText = findSearchText(searchView, searchTextId);
        if (searchText != null) {
            searchText.setTextColor(textColor);
        }
    }

    /**
     * The inner field is an EditText, so the cursor tint goes through setCursorColor.
     */
    public static void setSearchCursorColor(SearchView searchView, int cursorColor) {
        AutoCompleteTextView searchText = findSearchText(searchView, searchTextId);
        if (searchText != null) {
            setCursorColor(searchText, cursorColor);
        }
    }

    /**
     * Reflection reads the cursor drawable resource id and the editor object, then replaces the
     * editor's cursor drawable array with two tinted copies. Any missing field or access error is
     * swallowed, which leaves the cursor as it was.
     */
    public static void setCursorColor(EditText editText, int color) {
        try {
            // Отражение к mCursorDrawableRes на TextView
            Field fCursorDrawableRes =
                    TextView.class.getDeclaredField("mCursorDrawableRes");
            fCursorDrawableRes.setAccessible(true);
            int mCursorDrawableRes = fCursorDrawableRes.getInt(editText);
            // Отражение к mEditor на TextView
            Field fEditor = TextView.class.getDeclaredField("mEditor");
            fEditor.setAccessible(true);
            Object editor = fEditor.get(editText);
            // Отражение mCursorDrawable на mEditor
            Field fCursorDrawable = editor.getClass().getDeclaredField("mCursorDrawable");
            fCursorDrawable.setAccessible(true);
            // Для двух ресурсов отрисовки курсора
            Drawable[] drawables = new Drawable[2];
            drawables[0] = editText.getContext().getResources().getDrawable(mCursorDrawableRes);
            drawables[1] = editText.getContext().getResources().getDrawable(mCursorDrawableRes);
            // SRC_IN keeps the drawable's shape and replaces its pixels with the given color.
            drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawables[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            fCursorDrawable.set(editor, drawables);
        } catch (Throwable ignored) {
        }
    }

    public static void setDatePickerHeaderColor(DatePicker datePicker, int color) {
        // The header view is looked up only on API 21 and above; on older versions nothing
        // changes.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            View headerView =
                    datePicker.findViewById(datePicker.getResources().getIdentifier("date_picker_header", "id", "android"));
            if (headerView != null) {
                headerView.setBackgroundColor(color);
            }
        }
    }

    private static <T extends View> T findSearchText(SearchView view, int searchTextId) {
        // The cast is unchecked, so the caller's target type decides it, and a mismatch fails with
        // ClassCastException at the caller's assignment.
        return (T) view.findViewById(searchTextId);
    }
}
