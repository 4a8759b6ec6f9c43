/*
 * Gson target for one purchased ticket order: its key and number, the nested event and place,
 * money fields, time, codes, document links, status, activation thresholds and cancellation rules.
 * Unlike the sibling DTOs, its fields carry no @Expose, so only a Gson that does not limit itself
 * to @Expose-annotated fields reads them. Values are exposed through getters only.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TicketDto {

    /**
     * Each SerializedName must match the JSON key letter for letter; the Java field names play no
     * part in the mapping.
     */
    @SerializedName(value = "order_key")
    private String orderKey;
    /**
     * Gson fills event and place as nested EventDto and PlaceDto objects; they stay null when
     * their keys are missing.
     */
    @SerializedName(value = "event")
    private EventDto event;
    @SerializedName(value = "place")
    private PlaceDto place;
    /**
     * The price, discount, sum and fee doubles are read as given, with no relation between them
     * enforced here; an absent key leaves 0.0.
     */
    @SerializedName(value = "price")
    private double price;
    /**
     * The timestamp and utcOffset values are kept as received; this class performs no time zone
     * conversion.
     */
    @SerializedName(value = "timestamp")
    private long timestamp;
    @SerializedName(value = "utc_offset")
    private int utcOffset;
    @SerializedName(value = "order_num")
    private String orderNum;
    /**
     * The secretKey and qrCode values are kept as the strings received, with no processing in this
     * class.
     */
    @SerializedName(value = "secret_key")
    private String secretKey;
    @SerializedName(value = "qr_code")
    private String qrCode;
    @SerializedName(value = "hall")
    private String hall;
    @SerializedName(value = "description")
    private String description;
    @SerializedName(value = "ticket_instructions")
    private String ticketInstructions;
    @SerializedName(value = "passbook_url")
    private String passbookUrl;
    @SerializedName(value = "pdf_url")
    private String pdfUrl;
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "error_message")
    private String errorMessage;
    /**
     * All three lists start empty, so a response without these keys gives empty lists rather than
     * null.
     */
    @SerializedName(value = "additional_goods")
    private List<GoodsDto> additionalGoods = new ArrayList<>();
    @SerializedName(value = "fans")
    private List<FanDto> fans = new ArrayList<>();
    @SerializedName(value = "ticket_details")
    private List<TicketDetailDto> ticketDetails = new ArrayList<>();
    @SerializedName(value = "discount")
    private double discount;
    @SerializedName(value = "count_tickets")
    private int countTickets;
    /**
     * The boolean flags in this class, including printed, activatedFromAnotherDevice and
     * cancelationAllowed, are false when their keys are absent.
     */
    @SerializedName(value = "is_vvv_ticket")
    private boolean vvvTicket;
    @SerializedName(value = "vvvt_codes")
    private String vvvtCodes;
    /**
     * These three keys must stay spelled exactly as the JSON sends them, "acivation" and
     * "thresold" included; any other spelling leaves the values at 0.
     */
    @SerializedName(value = "acivation_time_thresold_in_minutes")
    private int activationThresholdMinutes;
    @SerializedName(value = "acivation_time_thresold_before_session_in_minutes")
    private int activationThresholdBeforeSessionMinutes;
    @SerializedName(value = "acivation_time_thresold_after_session_in_minutes")
    private int activationThresholdAfterSessionMinutes;
    @SerializedName(value = "is_printed")
    private boolean printed;
    @SerializedName(value = "sum")
    private double sum;
    @SerializedName(value = "fee")
    private double fee;
    @SerializedName(value = "was_ticket_activate_from_another_device")
    private boolean activatedFromAnotherDevice;
    @SerializedName(value = "is_cancelation_allowed")
    private boolean cancelationAllowed;
    @SerializedName(value = "block_order_cancel_period")
    private int blockOrderCancelPeriod;
    @SerializedName(value = "ticket_html_url")
    private String ticketHtmlUrl;

    public String getOrderKey() {
        return orderKey;
    }

    public EventDto getEvent() {
        return event;
    }

    public PlaceDto getPlace() {
        return place;
    }

    public double getPrice() {
        return price;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getUtcOffset() {
        return utcOffset;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getHall() {
        return hall;
    }

    public String getDescription() {
        return description;
    }

    public List<GoodsDto> getAdditionalGoods() {
        return additionalGoods;
    }

    public List<TicketDetailDto> getTicketDetails() {
        return ticketDetails;
    }

    public String getTicketInstructions() {
        return ticketInstructions;
    }

    public String getPassbookUrl() {
        return passbookUrl;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public double getDiscount() {
        return discount;
    }

    public int getCountTickets() {
        return countTickets;
    }

    public boolean isVvvTicket() {
        return vvvTicket;
    }

    public String getVvvtCodes() {
        return vvvtCodes;
    }

    public int getActivationThresholdMinutes() {
        return activationThresholdMinutes;
    }

    public int getActivationThresholdBeforeSessionMinutes() {
        return activationThresholdBeforeSessionMinutes;
    }

    public int getActivationThresholdAfterSessionMinutes() {
        return activationThresholdAfterSessionMinutes;
    }

    public boolean isPrinted() {
        return printed;
    }

    public double getSum() {
        return sum;
    }

    public double getFee() {
        return fee;
    }

    public boolean isActivatedFromAnotherDevice() {
        return activatedFromAnotherDevice;
    }

    public boolean isCancelationAllowed() {
        return cancelationAllowed;
    }

    public int getBlockOrderCancelPeriod() {
        return blockOrderCancelPeriod;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getTicketHtmlUrl() {
        return ticketHtmlUrl;
    }
}
