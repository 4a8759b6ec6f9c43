/*
 * Renders the date header of the cards list: a prefix string followed by an accent-coloured day
 * label that reads tonight, today, tomorrow or a formatted day and month. Dependencies are
 * injected from ComponentHolder before ButterKnife binds the text view, and taps on the date text
 * or the calendar image both ask the injected CardsController to refresh.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.header;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.helpers.DateResolver;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardsController;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.list.DateHeaderItem;

public class CardHeaderViewHolder extends BaseViewHolder {

	/**
	 * Formats a day number plus full month name with month names in the Russian locale; it is
	 * static and shared by all holders.
	 */
	private static final DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("d MMMM").withLocale(new Locale("RU"));
	@BindView(R.id.text_date)
	TextView textViewDate;

	@Inject
	Context context;

	@Inject
	DateResolver settings;

	@Inject
	CardsController listener;

	/**
	 * Resolved once in the constructor from the item view's context so each bind reuses the same
	 * colour.
	 */
	private final int accentColor;

	public CardHeaderViewHolder(final View itemView) {
		super(itemView);
		// Injection must run before any bind, because setSchedule reads the injected context and
		// buildDayLabel reads settings.
		ComponentHolder.getComponent().inject(this);
		ButterKnife.bind(this, itemView);
		accentColor = ContextCompat.getColor(itemView.getContext(), R.color.card_date_picker);
	}

	public void setSchedule(final DateHeaderItem schedule) {
		String today = context.getString(R.string.schedule_text);
		// The label is appended to the prefix, so the prefix length marks where the label starts.
		String date = today.concat(buildDayLabel(context, schedule));

		Spannable spannableDate = new SpannableString(date);
		// The span runs from the end of the prefix to the end of the text, so only the day label
		// takes the accent colour; with a 10-character prefix and a 7-character label it covers
		// characters 10 to 17.
		spannableDate.setSpan(new ForegroundColorSpan(accentColor), today.length(), date.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textViewDate.setText(spannableDate);
	}

	@Override
	public void bind(final Object listItem) {
		setSchedule(((DateHeaderItem) listItem));
	}


	/**
	 * All dates are floored to the start of their day, so only calendar days are compared. The
	 * checks run in order: an earlier day during early morning gives tonight, any day before
	 * tomorrow gives today, tomorrow gives tomorrow, and anything later falls through to the
	 * formatted date.
	 */
	private String buildDayLabel(final Context context, final DateHeaderItem schedule) {
		DateTime scheduleDate = schedule.getDate().dayOfMonth().roundFloorCopy();
		DateTime today = new DateTime().dayOfMonth().roundFloorCopy();
		DateTime tomorrow = new DateTime().plusDays(1).dayOfMonth().roundFloorCopy();
		DateTime dayAfterTomorrow = new DateTime().plusDays(2).dayOfMonth().roundFloorCopy();

		// Only when the resolver reports early morning does a past day become tonight; otherwise a
		// past day falls into the next check.
		if (settings.isEarlyMorning() && scheduleDate.isBefore(today)) {
			return context.getString(R.string.schedule_tonight);
		}

		if (scheduleDate.isBefore(tomorrow)) {
			return context.getString(R.string.schedule_today);
		}

		// Being after today and before the day after tomorrow leaves exactly tomorrow's date.
		if (scheduleDate.isAfter(today) && scheduleDate.isBefore(dayAfterTomorrow)) {
			return context.getString(R.string.schedule_tomorrow);
		}

		// For example, the 5th of March is printed with the pattern d MMMM and substituted into
		// the schedule_date string.
		return context.getString(R.string.schedule_date, dateFormatter.print(scheduleDate));
	}

	/**
	 * Both click targets trigger the same refresh on the controller.
	 */
	@OnClick(R.id.text_date)
	void dateItemClicked() {
		listener.notifyRefresh();
	}

	@OnClick(R.id.calendar_image_view)
	void calendarItemClicked() {
		listener.notifyRefresh();
	}

}
