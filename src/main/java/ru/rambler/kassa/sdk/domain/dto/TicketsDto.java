/*
 * Gson maps a response's "list" array onto TicketDto objects; error fields come from
 * ErrorResponse.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.api.model.ErrorResponse;

public class TicketsDto extends ErrorResponse {

    /**
     * Empty, not null, when the key is absent.
     */
    @Expose
    @SerializedName(value = "list")
    private List<TicketDto> tickets = new ArrayList<>();

    public List<TicketDto> getTickets() {
        return tickets;
    }
}
