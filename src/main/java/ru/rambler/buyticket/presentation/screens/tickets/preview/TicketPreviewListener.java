package ru.rambler.buyticket.presentation.screens.tickets.preview;

import ru.rambler.buyticket.data.vo.TicketVo;

/**
 * Callbacks for actions taken on one ticket, each receiving the ticket the item was bound to.
 */
public interface TicketPreviewListener {

    void onRefreshClicked(TicketVo ticket);

    void onCalendarClicked(TicketVo ticket);

    void onRemoveClicked(TicketVo ticket);

    void onConvertLiveTicketClicked(TicketVo ticket);

    void onLiveDescriptionClicked(TicketVo ticket);

}
