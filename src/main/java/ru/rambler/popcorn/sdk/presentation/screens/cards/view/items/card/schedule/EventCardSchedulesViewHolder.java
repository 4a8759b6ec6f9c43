/*
 * Shows one venue's header on a schedule card: the venue title, the address (or the name when the
 * address is empty), and a tinted favorites icon when the venue is active. The constructor injects
 * the presenter and screenBus and binds the views. It then hands itself to screenBus as a
 * ResultCallback, so onResult can recolour both text views from theme colours. A tap on the header
 * forwards the venue stored by showSchedule to the presenter, and only when favoriteEnabled is
 * true.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.schedule;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.data.config.ThemeColors;
import ru.rambler.popcorn.sdk.data.config.ThemeStyle;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardsController;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.base.BaseCardSchedulesViewHolder;

public class EventCardSchedulesViewHolder extends BaseCardSchedulesViewHolder implements ResultHolder.ResultCallback {

    @BindView(R.id.text_cinema_name)
    TextView textCinemaName;
    @BindView(R.id.text_cinema_address)
    TextView textCinemaAddress;
    @BindView(R.id.place_title_linear_layout)
    LinearLayout placeTitleLinearLayout;

    @Inject
    CardsController presenter;
    @Inject
    ResultHolder screenBus;

    private Venue cinema;
    /**
     * Fixed at construction. It decides both whether the header shows touch feedback and whether
     * taps reach the presenter.
     */
    private boolean favoriteEnabled;

    @OnClick(R.id.place_title_linear_layout)
    void onInfoButtonClicked() {
        if (favoriteEnabled) {
            // Passes the venue stored by the last showSchedule call, which is null before the
            // first call.
            presenter.notifyFilterChanged(cinema);
        }
    }

    public EventCardSchedulesViewHolder(View itemView, boolean favoriteEnabled) {
        super(itemView);
        // Injection and view binding come before dispatch, so presenter, screenBus and the text
        // views are already set if onResult runs at once.
        ComponentHolder.getComponent().inject(this);
        ButterKnife.bind(this, itemView);
        this.favoriteEnabled = favoriteEnabled;
        screenBus.dispatch(this);

        if (favoriteEnabled) {
            placeTitleLinearLayout.setBackgroundResource(getSelectableBackgroundRes());
        } else {
            // Clearing the background removes touch feedback, which matches the click handler
            // ignoring taps in this mode.
            placeTitleLinearLayout.setBackground(null);
        }
    }

    @Override
    public void showSchedule(Schedule schedule) {
        cinema = schedule.getVenue();
        String address = cinema.getAddress();
        // Example: an address of "" or null shows the venue name instead; any non-empty address is
        // shown as it is.
        textCinemaAddress.setText(TextUtils.isEmpty(address) ? cinema.getName() : address);
        textCinemaName.setText(cinema.getTitle());

        if (cinema.isActive()) {
            Drawable item = ContextCompat.getDrawable(textCinemaName.getContext(), R.drawable.ic_menu_favorites_active_black);
            item.setColorFilter(ContextCompat.getColor(textCinemaName.getContext(), R.color.kassa_brend_color), PorterDuff.Mode.SRC_ATOP);
            int iconSize = getDimensionSize(R.dimen.favorite_place_icon_size);
            // setCompoundDrawables draws with the drawable's own bounds, so a square of
            // favorite_place_icon_size pixels must be set first.
            item.setBounds(0, 0, iconSize, iconSize);
            textCinemaName.setCompoundDrawablePadding(getDimensionSize(R.dimen.favorite_place_icon_padding));
            textCinemaName.setCompoundDrawables(null, null, item, null);
        } else {
            // Holders are reused, so an icon left over from a previously shown active venue has to
            // be cleared here.
            textCinemaName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    private int getDimensionSize(int item) {
        return textCinemaName.getResources().getDimensionPixelSize(item);
    }

    private int getSelectableBackgroundRes() {
        final TypedValue value = new TypedValue();
        // Resolving with resolveRefs true gives the theme's drawable resource id for
        // selectableItemBackground, which is what setBackgroundResource needs.
        itemView.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        return value.resourceId;
    }

    @Override
    public void onResult(ThemeColors themeColors, ThemeStyle themeStyle) {
        textCinemaName.setTextColor(themeColors.getPrimaryText());
        textCinemaAddress.setTextColor(themeColors.getSecondaryText());
    }
}
