/*
 * Fills a sport-event list row from either a schedule entry or an order summary. Both paths read
 * the event, its place and the first Seat of the element, then share bindView. bindView reuses a
 * row view when it can and caches view lookups in an EventViewHolder kept as the view's tag. It
 * then switches between a two-team layout and a single-title layout depending on whether both
 * clubs are present.
 */
package ru.rambler.kassa.sdk.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.Item;
import ru.rambler.kassa.sdk.domain.vo.Event;
import ru.rambler.kassa.sdk.domain.vo.GuestClub;
import ru.rambler.kassa.sdk.domain.vo.HostClub;
import ru.rambler.kassa.sdk.domain.vo.OrderSummary;
import ru.rambler.kassa.sdk.domain.vo.Place;
import ru.rambler.kassa.sdk.domain.vo.ScheduleEntry;
import ru.rambler.kassa.sdk.domain.vo.Seat;
import ru.rambler.kassa.sdk.ui3.AppUtils;
import ru.rambler.kassa.sdk.ui3.ImageUtils;

public class EventItemBinder {
    private enum EventLayoutType {
        COMMAND, SINGLE
    }

    public static View bind(View convertView, Item element, int position, LayoutInflater inflater) {
        // Any Item that is not a ScheduleEntry is cast to OrderSummary.
        return element instanceof ScheduleEntry ? bind(convertView, (ScheduleEntry) element, position, inflater) : bind(convertView, (OrderSummary) element, position, inflater);
    }    
    
    public static View bind(View convertView, OrderSummary element, int position, LayoutInflater inflater) {
        View v = convertView;

        // A null element returns convertView unchanged.
        if (element != null) {
            Place place = element.getPlace();

            // Only the first seat is shown.
            v = bindView(position, v, element.getEvent(), (Seat) element.getSeats().get(0), place, inflater);
        }

        return v;
    }

    public static View bind(View convertView, ScheduleEntry element, int position, LayoutInflater inflater) {
        View v = convertView;

        if (element != null) {
            Place place = element.getPlace();

            // The first session is cast to Seat so that both element kinds share the same binding.
            v = bindView(position, v, element.getEvent(), (Seat) element.getSessions().get(0), place, inflater);
        }

        return v;
    }

    private static View bindView(int position, View v, Event event, Seat seat, Place place, LayoutInflater inflater) {
        EventViewHolder holder;

        // The two-team layout is used only when the event has both a host and a guest club.
        EventLayoutType type = event.getHostClub() != null && event.getGuestClub() != null ? EventLayoutType.COMMAND : EventLayoutType.SINGLE;
        // A view whose id is not the row root's id is never reused, and a fresh row is inflated in
        // its place.
        if (v == null || v.getId() != R.id.vRootOfEventItem) {

            v = inflater.inflate(R.layout.item_sport_event, null);
        }

        // The holder is created once per view and then read back from its tag on reuse.
        holder = (EventViewHolder) v.getTag();
        if (holder == null) {
            holder = createViewHolder(v);
        }

        // the first element hides the divider
        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // The date line is AppUtils.formatDate applied to the seat's price value, followed by a
        // space and the seat's code.
        holder.dateText.setText(AppUtils.formatDate(seat.getPrice()) + " " + seat.getCode());
        holder.ageText.setText(event.getAge());
        holder.priceText.setText(seat.getName());

        String title = event.getTournament() == null ? null : event.getTournament().getTitle();
        // A null or empty tournament title leaves only the place title. Otherwise the tournament
        // title goes on its own line above it.
        String desc = TextUtils.isEmpty(title) ? place.getTitle() : title + "\n" + place.getTitle();

        holder.descriptionText.setText(desc);

        // All three logos are cleared first, so a reused row does not show the previous event's
        // images while new ones load.
        holder.teamLeftLogo.setImageBitmap(null);
        holder.teamRightLogo.setImageBitmap(null);
        holder.singleLogo.setImageBitmap(null);

        if (type == EventLayoutType.COMMAND) {
            HostClub hostClub = event.getHostClub();
            GuestClub guestClub = event.getGuestClub();

            // Each branch hides the other layout, because a reused row may come from the other
            // event type.
            holder.singleLayout.setVisibility(View.GONE);
            holder.commandLayout.setVisibility(View.VISIBLE);

            holder.teamLeftName.setText(hostClub.getTitle());
            holder.teamRightName.setText(guestClub.getTitle());

            ImageUtils.loadLargeImage(hostClub.getLogo(), holder.teamLeftLogo, true);
            ImageUtils.loadLargeImage(guestClub.getLogo(), holder.teamRightLogo, true);

        } else {
            holder.commandLayout.setVisibility(View.GONE);
            holder.singleLayout.setVisibility(View.VISIBLE);

            holder.singleTitle.setText(event.getTitle());

            ImageUtils.loadLargeImage(event.getPoster(), holder.singleLogo, true);
        }

        return v;
    }

    /**
     * Looks up every child view once and attaches the holder as the view's tag.
     */
    private static EventViewHolder createViewHolder(View v) {
        EventViewHolder holder = new EventViewHolder();
        holder.divider = v.findViewById(R.id.divider);
        holder.dateText = (TextView) v.findViewById(R.id.tvEventDate);

        holder.teamLeftCity = (TextView) v.findViewById(R.id.tvTeamLeftCity);
        holder.teamLeftName = (TextView) v.findViewById(R.id.tvTeamLeftName);

        holder.singleTitle = (TextView) v.findViewById(R.id.tvSingleTitle);

        holder.teamRightCity = (TextView) v.findViewById(R.id.tvTeamRightCity);
        holder.teamRightName = (TextView) v.findViewById(R.id.tvTeamRightName);

        holder.teamLeftLogo = (ImageView) v.findViewById(R.id.ivTeamLeft);
        holder.teamRightLogo = (ImageView) v.findViewById(R.id.ivTeamRight);

        holder.singleLogo = (ImageView) v.findViewById(R.id.ivSingleLogo);

        holder.ageText = (TextView) v.findViewById(R.id.tvAge);
        holder.descriptionText = (TextView) v.findViewById(R.id.tvSpDescription);
        holder.priceText = (TextView) v.findViewById(R.id.tvCoast);

        holder.commandLayout = v.findViewById(R.id.lnCommand);
        holder.singleLayout = v.findViewById(R.id.lnSingle);

        v.setTag(holder);

        return holder;
    }
}
