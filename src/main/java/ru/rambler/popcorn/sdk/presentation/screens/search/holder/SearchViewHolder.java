/*
 * Shows one search result and reports taps on it. bindItem stores the model and fills the title
 * and subtitle according to the model's runtime type. The click handler sends the stored model to
 * the listener.
 */
package ru.rambler.popcorn.sdk.presentation.screens.search.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.data.model2.ModelInfo;

public class SearchViewHolder extends BaseViewHolder {

    private final SearchItemListener listener;
    /**
     * This is the last bound model. The click handler reads it, so bindItem must run before a tap
     * can report anything useful.
     */
    private ModelInfo item;
    @BindView(R.id.text_view_title)
    TextView textViewTitle;
    @BindView(R.id.text_view_sub_title)
    TextView textViewSubTitle;

    public SearchViewHolder(View itemView, SearchItemListener listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Object item) {
        bindItem((ModelInfo) item);
    }

    /**
     * A venue gets a subtitle made of its type text plus its time zone, and an event gets only its
     * type text. Any other model is still stored, but both texts keep whatever they showed before.
     */
    public void bindItem(ModelInfo item) {
        this.item = item;
        if (item instanceof Venue) {
            Venue venue = (Venue) item;
            textViewTitle.setText(venue.getTitle());
            String timezone = venue.getTimezone();
            String title = venue.getType().getValueText();
            // Example: type text "Cinema" with time zone "Moscow" gives "Cinema, Moscow". An empty
            // or null time zone gives just "Cinema".
            if (!TextUtils.isEmpty(timezone)) {
                title += (", " + timezone);
            }
            textViewSubTitle.setText(title);
        } else if (item instanceof Event2) {
            Event2 event2 = (Event2) item;
            textViewTitle.setText(event2.getTitle());
            textViewSubTitle.setText(event2.getType().getValueText());
        }
    }

    /**
     * The binding class attaches this handler to the item root view, through a debouncing click
     * listener.
     */
    @OnClick
    void onItemClicked() {
        listener.onItemSelected(item);
    }
}
