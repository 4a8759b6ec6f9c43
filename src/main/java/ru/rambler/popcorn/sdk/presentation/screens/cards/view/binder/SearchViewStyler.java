/*
 * Sets up the search action view from a menu and colors its text, icons and the toolbar back arrow
 * from one flag. styleSearchView takes the SearchView behind the menu_search item, attaches the
 * searchable config and starts it collapsed to an icon. It then tints the search view and the back
 * arrow. When the flag is true, each tinted element uses black or a black icon; when it is false,
 * white.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.binder;

import android.app.SearchableInfo;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ImageView;

import ru.rambler.popcorn.sdk.R;

/***************************************************************
 *
 * Стилизует SearchView и стрелку назад в тулбаре под цвет навигации
 *
 ***************************************************************/
public class SearchViewStyler {

    private final Context context;

    public SearchViewStyler(Context context) {
        this.context = context;
    }

    public SearchView styleSearchView(SearchableInfo searchableInfo,
                                      ActionBar actionBar,
                                      Menu menu,
                                      boolean isNavigationColorDark) {

        // The menu must hold a menu_search item whose action view is an appcompat SearchView; any
        // other view type fails this cast.
        SearchView searchView = (SearchView) android.support.v4.view.MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
        searchView.setSearchableInfo(searchableInfo);
        searchView.setIconifiedByDefault(true);

        tintSearchView(searchView, isNavigationColorDark);
        tintBackArrow(actionBar, isNavigationColorDark);

        return searchView;
    }

    private void tintSearchView(SearchView searchView, boolean isNavigationColorDark) {

        // These ids are looked up inside the SearchView's own layout, and the casts assume an
        // EditText and ImageViews there.
        EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(isNavigationColorDark ? Color.BLACK : Color.WHITE);
        searchEditText.setHintTextColor(isNavigationColorDark ? Color.BLACK : Color.WHITE);


        ImageView searchIcon = (ImageView) searchView.findViewById(R.id.search_button);
        searchIcon.setImageResource(isNavigationColorDark ? R.drawable.ic_menu_search_black : R.drawable.ic_menu_search);

        ImageView closeIcon = (ImageView) searchView.findViewById(R.id.search_close_btn);
        closeIcon.setImageResource(isNavigationColorDark ? R.drawable.ic_close_black_24dp : R.drawable.ic_close_white);

    }

    private void tintBackArrow(ActionBar actionBar, boolean isNavigationColorDark) {
        Drawable arrow = android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.arrow_back);
        // SRC_ATOP keeps the arrow's shape and replaces its color with black or white. The
        // drawable is loaded through the stored context, not the action bar.
        arrow.setColorFilter(isNavigationColorDark ? Color.BLACK : Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        actionBar.setHomeAsUpIndicator(arrow);
    }
}
