/*
 * Movie details page for the event read by BaseEventFragment. onCreateView binds the poster
 * header, then fills the description, release date, age, director, cast and length, hiding each
 * header and value pair whose value is empty. The options menu is replaced with a share action
 * built from the event's share text, and the page scrolls back to the top whenever it is hidden.
 * setLoading does nothing here.
 */
package ru.rambler.kassa.sdk.featured;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.ui3.MenuShareHelper;
import ru.rambler.kassa.sdk.ui3.UiUtils;

public class MovieInfoFragment extends BaseEventFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops items added by the activity or other fragments, leaving only the
        // share menu.
        menu.clear();
        inflater.inflate(R.menu.menu_share, menu);
        // Share is set up only when an event was read; otherwise the item stays unconfigured.
        if (getEvent() != null) {
            MenuShareHelper.setupShareMenuItem(menu, getEvent().toShareText().toString(), getContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_info, null);
        bindView(view);

        // Requires a non-null event.
        String descText = getEvent().getDescription();
        if (!TextUtils.isEmpty(descText)) {
            TextView descView = (TextView) view.findViewById(R.id.movie_description);
            descText = Html.fromHtml(descText).toString();
            // fromHtml turns markup and entities into plain text, and this regex then strips
            // tag-like text that remains; e.g. "&lt;i&gt;Drama" becomes "<i>Drama" and then
            // "Drama".
            descText = descText.replaceAll("\\<[^>]*>","");
            descView.setText(descText);
        }

        UiUtils.hideIfEmpty(view, R.id.header_release_date, R.id.movie_release_date, getEvent().getReleaseDate());
        UiUtils.hideIfEmpty(view, R.id.header_age, R.id.movie_age, getEvent().getAge());
        UiUtils.hideIfEmpty(view, R.id.header_director, R.id.movie_director, getEvent().getDirector());
        UiUtils.hideIfEmpty(view, R.id.header_cast, R.id.movie_cast, getEvent().getCast());

        // A length of 0 hides the row; otherwise, e.g. 120 becomes "120 мин".
        if (getEvent().getLength() == 0) {
            UiUtils.hideIfEmpty(view, R.id.header_date, R.id.movie_length, null);
        } else {
            UiUtils.hideIfEmpty(view, R.id.header_date, R.id.movie_length, String.format("%s мин", getEvent().getLength()));
        }
        return view;
    }

    @Override
    void setLoading(boolean loading) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding resets the scroll, so the page is at the top the next time it is shown.
        if (hidden) {
            View view = getView();
            if (view != null) {
                ScrollView scroll = (ScrollView) view.findViewById(R.id.scrollView);
                if (scroll != null) {
                    scroll.fullScroll(View.FOCUS_UP);
                }
            }
        }
    }
}
