/*
 * One session cell that shows the session's display time, an optional note, and a button with the
 * ticket code whose taps go to the cards controller. The constructor injects the controller and
 * the ResultHolder, binds the views, and then registers with the ResultHolder so onResult can
 * apply theme colors. bindSession fills the views for each session and is run again whenever the
 * cell is recycled.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.sessions;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.data.config.ThemeColors;
import ru.rambler.popcorn.sdk.data.config.ThemeStyle;
import ru.rambler.popcorn.sdk.data.model.Session;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.helpers.TintUtils;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardsController;

public class CardSessionsViewHolder extends RecyclerView.ViewHolder implements ResultHolder.ResultCallback {

    // set by CardSessionsViewHolderMembersInjector
    CardsController cardPresenter;

    // set by CardSessionsViewHolderMembersInjector
    ResultHolder component;

    @BindView(R.id.text_price)
    TextView textPrice;

    @BindView(R.id.text_hall_name)
    TextView textHallName;

    @BindView(R.id.button_time)
    Button buttonTime;

    public CardSessionsViewHolder(View itemView) {
        super(itemView);
        ComponentHolder.getComponent().inject(this);
        ButterKnife.bind(this, itemView);
        // By this point, inject has set component and the views that onResult colors are already
        // bound.
        component.dispatch(this);
    }

    public void bindSession(Session session) {
        textPrice.setText(session.getDisplayTime());
        // The note shows only when the resource flag is true and the note is non-empty; for
        // example, a true flag with the note "" still hides it.
        if (isHallNameEnabled() && !TextUtils.isEmpty(session.getNote())) {
            textHallName.setVisibility(View.VISIBLE);
            textHallName.setText(session.getNote());
        } else {
            // The else branch resets visibility because cells are recycled; without it, a cell
            // reused from a session that had a note would keep showing that old note.
            textHallName.setVisibility(View.GONE);
        }
        buttonTime.setText(session.getTicketCode());
        // Each bind makes a new listener for this session, so a recycled cell never reports the
        // session it showed before.
        buttonTime.setOnClickListener(SessionClickListener.create(this, session));
        // An unavailable session keeps its text, but its button ignores taps while disabled.
        buttonTime.setEnabled(session.isAvailable());
    }

    @Override
    public void onResult(ThemeColors colors, ThemeStyle style) {
        textPrice.setTextColor(colors.getPriceTextColor());
        TintUtils.setButtonBackgroundColor(buttonTime, colors.getButtonColor());
    }

    private boolean isHallNameEnabled() {
        // Read from resources on every bind, so the value follows the current resource
        // configuration.
        return itemView.getResources().getBoolean(R.bool.is_hall_name_enabled);
    }
}
