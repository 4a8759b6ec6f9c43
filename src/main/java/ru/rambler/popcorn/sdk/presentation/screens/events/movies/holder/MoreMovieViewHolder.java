/*
 * Shows the "more movies" tile in the upcoming strip. bind puts a pluralised count into the text,
 * and a click on the container calls the listener's onMoreClicked.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.items.MoreMovieItem;

public class MoreMovieViewHolder extends BaseViewHolder {
    @BindView(R.id.available_movies_count)
    TextView moviesNumberText;

    private final MoreMovieListener listener;

    public MoreMovieViewHolder(View view, MoreMovieListener listener) {
        super(view);
        ButterKnife.bind(this, view);
        this.listener = listener;
    }

    @Override
    public void bind(Object model) {
        // Any model other than MoreMovieItem fails here with ClassCastException.
        MoreMovieItem item = (MoreMovieItem) model;
        bindCount(item);
    }

    @OnClick(R.id.movie_container)
    void onMoreClick() {
        listener.onMoreClicked();
    }

    public void bindCount(MoreMovieItem moreMovieItem) {
        Context context = moviesNumberText.getContext();
        // The count is used twice, once to pick the plural form and once as the format argument.
        // For a count of 7, the quantity rule for 7 selects the string and 7 is substituted into
        // it.
        String plurals = context.getResources().getQuantityString(R.plurals.movies_count_plurals, moreMovieItem.getCount(), moreMovieItem.getCount());
        moviesNumberText.setText(plurals);
    }

    public interface MoreMovieListener {
        void onMoreClicked();
    }
}
