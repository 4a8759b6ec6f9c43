/*
 * Shows an event's description card as a nested vertical list: the constructor binds the
 * RecyclerView and attaches one DescriptionAdapter, and each bind rebuilds the adapter's rows from
 * the card's event. The rows are a title with the description, followed by labelled info rows for
 * release date, age, director, genres, cast and length, in that fixed order. The click listener
 * passed in is handed to the adapter, which owns the click handling for the rows.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.header;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.description.DescriptionAdapter;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.list.DescriptionCard;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.description.DescriptionListItem;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.description.DescriptionItem;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.description.TitleItem;

public class CardDescriptionViewHolder extends BaseViewHolder {

	@BindView(R.id.recycler)
	RecyclerView recyclerView;

	private Context context;
	/**
	 * Created once per holder and reused across binds; only its item list is replaced when a new
	 * card arrives.
	 */
	private final DescriptionAdapter adapter;

	public CardDescriptionViewHolder(final View itemView, final ClickListener listener) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		context = itemView.getContext();
		adapter = new DescriptionAdapter(LayoutInflater.from(context), listener);
		recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
		// Disabling nested scrolling keeps this inner list from scrolling on its own inside the
		// outer card list.
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void bind(final Object listItem) {
		// The list item must be a DescriptionCard; any other type throws ClassCastException here.
		final DescriptionCard descriptionCard = ((DescriptionCard) listItem);
		showDescription(descriptionCard);
	}

	public void showDescription(final DescriptionCard card) {
		adapter.setItems(buildItems(card.getEvent()));
	}

	/**
	 * The title row is added unconditionally, even when the description is empty; each later row
	 * is kept only if its value is non-empty. For example, an event with no director and no cast
	 * yields title, release, age, genres and time rows.
	 */
	private List<DescriptionListItem> buildItems(final Event2 event) {
		final List<DescriptionListItem> items = new ArrayList<>();
		items.add(new TitleItem(event.getDescription()));
		addItem(items, event.getReleaseDateText(), R.string.event_info_release);
		addItem(items, event.getAge(), R.string.event_info_age);
		addItem(items, event.getDirector(), R.string.event_info_director);
		addItem(items, event.getGenre(), R.string.event_info_genres);
		addItem(items, event.getCast(), R.string.event_info_cast);
		// String.valueOf never yields an empty string, so this row is always added, even for a
		// zero length.
		addItem(items, String.valueOf(event.getLength()), R.string.event_info_time);
		return items;
	}

	/**
	 * The label comes from the string resource id through the stored context; TextUtils.isEmpty
	 * treats both null and "" as empty, so such values add nothing.
	 */
	private void addItem(final List<DescriptionListItem> items, final String value, final int description) {
		if (!TextUtils.isEmpty(value)) {
			items.add(new DescriptionItem(context.getString(description), value));
		}
	}

	public interface ClickListener {
		void onClick();
	}
}
