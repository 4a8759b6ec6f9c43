/*
 * Callback interface the screen implements to receive per-ticket actions from preview rows. Each
 * method gets the EventInfo of the row whose control was used.
 */
package ru.rambler.buyticket.presentation.screens.tickets.preview;

import ru.rambler.buyticket.data.vo.EventInfo;

public interface TicketPreviewListener {

    void onRefreshClicked(EventInfo ticket);

    void onCalendarClicked(EventInfo ticket);

    void onRemoveClicked(EventInfo ticket);

    void onConvertLiveTicketClicked(EventInfo ticket);

    void onLiveDescriptionClicked(EventInfo ticket);

}
