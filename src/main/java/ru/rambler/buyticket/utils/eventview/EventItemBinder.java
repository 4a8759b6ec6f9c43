/*
 * Builds or recycles one event row and fills it from either an order (Order2) or an event
 * (Event2). bindItem picks the entry point by type, and both entry points take the first element
 * of a list as the Ticket3 and hand the pieces to bindEventView. bindEventView chooses a two-sided
 * ("command") or single layout, reuses the EventItemHolder stored in the view's tag, and clears
 * the logos before starting new image loads. The holder is created once per inflated view by
 * createHolder and then found through the tag on each later bind.
 */
package ru.rambler.buyticket.utils.eventview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Contact2;
import ru.rambler.buyticket.data.vo.DataObject;
import ru.rambler.buyticket.data.vo.Event2;
import ru.rambler.buyticket.data.vo.Event3;
import ru.rambler.buyticket.data.vo.Order2;
import ru.rambler.buyticket.data.vo.PersonName;
import ru.rambler.buyticket.data.vo.Ticket3;
import ru.rambler.buyticket.data.vo.Venue;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.buyticket.utils.ImageLoadUtils;

public class EventItemBinder {
    /**
     * COMMAND shows two sides with names and logos; SINGLE shows one title and logo. bindEventView
     * picks the value.
     */
    private enum ViewType {COMMAND, SINGLE}

    /**
     * Any object that is not an Order2 is cast to Event2, so callers must pass one of those two
     * types. A null object also goes down the Event2 branch and returns convertView unchanged.
     */
    public static View bindItem(View convertView, DataObject object, int position, LayoutInflater inflater) {
        View result;
        if (object instanceof Order2) {
            result = bindSingleEvent(convertView, (Order2) object, position, inflater);
        } else {
            result = bindTeamEvent(convertView, (Event2) object, position, inflater);
        }
        return result;
    }

    public static View bindTeamEvent(View convertView, Event2 item, int position, LayoutInflater inflater) {
        View view = convertView;
        if (item != null) {
            Venue venue = item.getVenue();

            // Only the first showtime is shown, so the showtimes list must hold at least one
            // element and that element must be a Ticket3.
            view = bindEventView(position, view, item.getLocation(), (Ticket3) item.getShowtimes().get(0),
                    venue, inflater);
        }
        return view;
    }

    public static View bindSingleEvent(View convertView, Order2 item, int position, LayoutInflater inflater) {
        View view = convertView;
        if (item != null) {
            // getPrice returns a Venue here; bindEventView reads it only for its address.
            Venue venue = item.getPrice();

            // Only the first ticket is bound, so the tickets list must not be empty.
            view = bindEventView(position, view, item.getEvent(), (Ticket3) item.getTickets().get(0),
                    venue, inflater);
        }
        return view;
    }

    /**
     * Returns a ready row: the given view when it can be reused, otherwise a newly inflated one.
     * Event, ticket and price must be non-null because each is dereferenced without a check.
     */
    private static View bindEventView(int position, View item, Event3 event, Ticket3 ticket,
                                      Venue price, LayoutInflater inflater) {
        // Both getSchedule and getPricing must be non-null for COMMAND. If either is null, the row
        // falls back to SINGLE, which keeps the later calls on leftTeam and rightTeam from seeing
        // null.
        ViewType viewType =
                (event.getSchedule() != null && event.getPricing() != null) ? ViewType.COMMAND : ViewType.SINGLE;
        EventItemHolder eventItemHolder;

        View view = item;
        // A recycled view whose root id differs came from another layout, so it is replaced rather
        // than rebound.
        if (view == null || view.getId() != R.id.vRootOfEventItem) {
            view = inflater.inflate(R.layout.item_sport_event, null);
        }

        // createHolder puts the holder into the tag, so only the first bind of an inflated view
        // pays for the findViewById lookups.
        eventItemHolder = (EventItemHolder) view.getTag();
        if (eventItemHolder == null) {
            eventItemHolder = createHolder(view);
        }
        // The divider is hidden above the first row only; every other position shows it, since a
        // recycled view may carry either state.
        if (position == 0) {
            eventItemHolder.divider.setVisibility(View.GONE);
        } else {
            eventItemHolder.divider.setVisibility(View.VISIBLE);
        }
        eventItemHolder.eventDate.setText(DisplayUtils.formatTimestamp(ticket.getDate()) + " " + ticket.getTitle());
        eventItemHolder.age.setText(event.getSubtitle());
        eventItemHolder.cost.setText(ticket.getSubtitle());
        // A missing contact is treated like an empty email, so only the address is shown.
        String email = event.getContact() == null ? null : event.getContact().getEmail();
        String contactInfo = TextUtils.isEmpty(email) ? price.getAddress() : email + "\n" + price.getAddress();
        eventItemHolder.description.setText(contactInfo);
        // All three logos are cleared before loading, so a recycled row does not keep showing
        // images from its previous item while the new ones load.
        eventItemHolder.teamLeftLogo.setImageBitmap(null);
        eventItemHolder.teamRightLogo.setImageBitmap(null);
        eventItemHolder.singleLogo.setImageBitmap(null);
        if (viewType == ViewType.COMMAND) {
            Contact2 leftTeam = event.getSchedule();
            PersonName rightTeam = event.getPricing();
            eventItemHolder.singleLayout.setVisibility(View.GONE);
            eventItemHolder.commandLayout.setVisibility(View.VISIBLE);
            eventItemHolder.teamLeftName.setText(leftTeam.getEmail());
            eventItemHolder.teamRightName.setText(rightTeam.getFirstName());
            ImageLoadUtils.displayImageWide(leftTeam.getPhone(), eventItemHolder.teamLeftLogo, true);
            ImageLoadUtils.displayImageWide(rightTeam.getLastName(), eventItemHolder.teamRightLogo, true);
        } else {
            eventItemHolder.commandLayout.setVisibility(View.GONE);
            eventItemHolder.singleLayout.setVisibility(View.VISIBLE);
            eventItemHolder.singleTitle.setText(event.getTitle());
            ImageLoadUtils.displayImageWide(event.getVenueName(), eventItemHolder.singleLogo, true);
        }
        return view;
    }

    /**
     * Looks up every child view once and stores the result on root, so it must be called on a view
     * inflated from item_sport_event.
     */
    private static EventItemHolder createHolder(View root) {
        EventItemHolder eventItemHolder = new EventItemHolder();
        eventItemHolder.divider = root.findViewById(R.id.divider);
        eventItemHolder.eventDate = (TextView) root.findViewById(R.id.tvEventDate);
        eventItemHolder.teamLeftCity = (TextView) root.findViewById(R.id.tvTeamLeftCity);
        eventItemHolder.teamLeftName = (TextView) root.findViewById(R.id.tvTeamLeftName);
        eventItemHolder.singleTitle = (TextView) root.findViewById(R.id.tvSingleTitle);
        eventItemHolder.teamRightCity = (TextView) root.findViewById(R.id.tvTeamRightCity);
        eventItemHolder.teamRightName = (TextView) root.findViewById(R.id.tvTeamRightName);
        eventItemHolder.teamLeftLogo = (ImageView) root.findViewById(R.id.ivTeamLeft);
        eventItemHolder.teamRightLogo = (ImageView) root.findViewById(R.id.ivTeamRight);
        eventItemHolder.singleLogo = (ImageView) root.findViewById(R.id.ivSingleLogo);
        eventItemHolder.age = (TextView) root.findViewById(R.id.tvAge);
        eventItemHolder.description = (TextView) root.findViewById(R.id.tvSpDescription);
        eventItemHolder.cost = (TextView) root.findViewById(R.id.tvCoast);
        eventItemHolder.commandLayout = root.findViewById(R.id.lnCommand);
        eventItemHolder.singleLayout = root.findViewById(R.id.lnSingle);
        root.setTag(eventItemHolder);
        return eventItemHolder;
    }
}
