/*
 * Purchased ticket or order stored by OrmLite in the tickets table, keyed by orderKey. Dates for
 * the session, its end, the cancel deadline and the activation window are all derived from
 * timestamp and utcOffset through DateFormatter. The goods and offer lists persist as JSON text
 * that the Builder writes, and parseJsonFields must run after a database read to rebuild them. The
 * swipe-view model is built lazily from the ticket itself, and a Builder can start from a shallow
 * clone of an existing ticket.
 */
package ru.rambler.kassa.sdk.domain.vo;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import ru.rambler.kassa.sdk.tickets.extensions.TicketControlInfo;
import ru.rambler.kassa.sdk.tickets.extensions.TicketStyleParser;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;
import ru.rambler.kassa.sdk.ui3.DateFormatter;

/**
 * Only DatabaseField members are columns; goods, details and virtualTicketView exist only in
 * memory.
 */
@DatabaseTable(tableName = "tickets")
public class Ticket implements Serializable, Cloneable {

    @DatabaseField(id = true)
    private String orderKey;

    @DatabaseField
    private String secretKey;

    /**
     * As a foreign field only the Event's id is stored in this row, and the Event keeps its own
     * table. place is treated the same way.
     */
    @DatabaseField(foreign = true)
    private Event event;

    @DatabaseField(foreign = true)
    private Place place;

    @DatabaseField
    private double price;

    @DatabaseField
    private String orderNum;

    @DatabaseField
    private String qrCode;

    @DatabaseField
    private String hall;

    @DatabaseField
    private String description;

    /**
     * JSON form of goods, written by withGoods. This text is what survives in the database.
     */
    @DatabaseField
    private String additionalGoods;

    /**
     * In-memory list rebuilt from additionalGoods by parseJsonFields; it stays null until then
     * after a load.
     */
    private List<AdditionalGoods> goods;

    @DatabaseField
    private String additionalGoodsDescription;

    @DatabaseField
    private String ticketInstructions;

    @DatabaseField
    private String passbookUrl;

    @DatabaseField
    private String pdfUrl;

    @DatabaseField
    private String status;

    @DatabaseField
    private String errorMessage;

    @DatabaseField
    private int countTickets;

    /**
     * In-memory offers, rebuilt from ticketDetail by parseJsonFields and needed by countByPrice.
     */
    private List<Offer> details;

    @DatabaseField
    private String ticketDetail;

    @DatabaseField
    private boolean isVvvTicket;

    @DatabaseField
    private String vvvtCodes;

    @DatabaseField
    private boolean isPrinted;

    @DatabaseField
    private double sum;

    @DatabaseField
    private double fee;

    @DatabaseField
    private double discount;

    /**
     * Passed with every instant to DateFormatter.toDateTime, so all derived dates share one
     * offset.
     */
    @DatabaseField
    private int utcOffset;

    @DatabaseField
    private boolean wasTicketActivateFromAnotherDevice;

    @DatabaseField
    private boolean isCancelationAllowed;

    /**
     * Minutes before the session start after which cancelling is closed; see getCancelDeadline.
     */
    @DatabaseField
    private int blockOrderCancelPeriod;

    /**
     * Cache filled on first getVirtualTicketView call.
     */
    private TicketControlInfo virtualTicketView;

    /**
     * Base instant for every derived date. getEndDate adds the event length to it, which makes it
     * the session start.
     */
    @DatabaseField
    private long timestamp;

    /**
     * Window lengths in minutes: the before and after values apply when positive. Otherwise
     * getActivationBeforeMinutes and getActivationAfterMinutes fall back to the general threshold
     * or to the event length.
     */
    @DatabaseField
    private int acivationTimeThresoldBeforeSessionInMinutes;

    @DatabaseField
    private int acivationTimeThresoldAfterSessionInMinutes;

    @DatabaseField
    private int acivationTimeThresoldInMinutes;

    /**
     * Static, so it is shared by every Ticket and its Builder, and it is skipped by both OrmLite
     * and Java serialization.
     */
    private static Gson gson = new Gson();

    public DateTime getDateTime() {
        return DateFormatter.toDateTime(timestamp, utcOffset);
    }

    /**
     * Session start plus the event length in minutes. For a length of 120 the end is two hours
     * after timestamp. An event must be set.
     */
    public Date getEndDate() {
        DateTime dateTime = DateFormatter.toDateTime(timestamp, utcOffset);
        return dateTime.plusMinutes(getEvent().getLength()).toDate();
    }

    /**
     * Converts the current clock with the ticket's own offset, so it can be compared with the
     * other derived dates.
     */
    public Date getCurrentDate() {
        DateTime dateTime = DateFormatter.toDateTime(System.currentTimeMillis(), utcOffset);
        return dateTime.toDate();

    }

    /**
     * Session start minus blockOrderCancelPeriod minutes. A period of 60 gives one hour before the
     * start, and 0 gives the start itself.
     */
    public Date getCancelDeadline() {
        DateTime date = DateFormatter.toDateTime(timestamp, utcOffset);
        DateTime deadline = date.minusMinutes(blockOrderCancelPeriod);
        return deadline.toDate();
    }

    /**
     * Session start minus getActivationBeforeMinutes. With a before-threshold of 0 and a general
     * threshold of 30, activation opens 30 minutes early.
     */
    public Date getActivationStartDate() {
        DateTime date = DateFormatter.toDateTime(timestamp, utcOffset);
        DateTime convertBeforeSessionStartMinutes = date.minusMinutes(getActivationBeforeMinutes());
        return convertBeforeSessionStartMinutes.toDate();
    }

    /**
     * Session start plus getActivationAfterMinutes. When no after-threshold is set, this equals
     * getEndDate.
     */
    public Date getActivationEndDate() {
        DateTime date = DateFormatter.toDateTime(timestamp, utcOffset);
        DateTime convertAfterSessionStartMinutes = date.plusMinutes(getActivationAfterMinutes());
        return convertAfterSessionStartMinutes.toDate();
    }


    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The first call builds the view from the ticket's current fields, and later calls return that
     * cached object even if the fields have since changed.
     */
    public TicketControlInfo getVirtualTicketView() {
        if (virtualTicketView == null) {
            virtualTicketView = TicketStyleParser.fromTicket(this);
        }
        return virtualTicketView;
    }


    /**
     * A positive after-threshold wins; zero or a negative value falls back to the event length.
     * Thresholds 0 with length 150 give 150, and 45 gives 45. An event must be present only in the
     * fallback case.
     */
    public int getActivationAfterMinutes() {
        int afterMinutes = acivationTimeThresoldAfterSessionInMinutes > 0 ? acivationTimeThresoldAfterSessionInMinutes : getEvent().getLength();
        return afterMinutes;
    }

    /**
     * A positive before-threshold wins; otherwise the general acivationTimeThresoldInMinutes is
     * used, which may itself be 0.
     */
    public int getActivationBeforeMinutes() {
        int beforeMinutes = acivationTimeThresoldBeforeSessionInMinutes > 0 ? acivationTimeThresoldBeforeSessionInMinutes : acivationTimeThresoldInMinutes;
        return  beforeMinutes;
    }

    // Restores the lists that are stored as JSON strings in the database.
    public void parseJsonFields() {
        // Null or empty text skips parsing and leaves the list as it was. Malformed JSON makes
        // Gson throw. Call this after loading from the database and before getGoods, getDetails or
        // countByPrice.
        if (!TextUtils.isEmpty(getAdditionalGoods())) {
            // The anonymous TypeToken subclass keeps the List element type at runtime, so Gson
            // creates AdditionalGoods objects instead of generic maps.
            Type type = new TypeToken<List<AdditionalGoods>>() {
            }.getType();
            goods = gson.fromJson(getAdditionalGoods(), type);

        }

        if (!TextUtils.isEmpty(getTicketDetail())) {
            Type type = new TypeToken<List<Offer>>() {
            }.getType();
            details = gson.fromJson(getTicketDetail(), type);
        }
    }


    public String getQrCode() {
        return qrCode;
    }

    public String getOrderKey() {
        return orderKey;
    }

    public Event getEvent() {
        return event;
    }

    public Place getPlace() {
        return place;
    }

    public double getPrice() {
        return price;
    }

    public int getUtcOffset() {
        return utcOffset;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getHall() {
        return hall;
    }

    public String getDescription() {
        return description;
    }

    public String getAdditionalGoods() {
        return additionalGoods;
    }

    public List<AdditionalGoods> getGoods() {
        return goods;
    }

    public List<Offer> getDetails() {
        return details;
    }

    /**
     * Counts offers per price into a HashMap with no order. Offers priced 300, 300 and 500 give
     * {300.0=2, 500.0=1}. A null details list throws NullPointerException, so parseJsonFields or
     * withDetails must come first.
     */
    public Map<Double, Integer> countByPrice() {
        HashMap<Double, Integer> summary = new HashMap<>();
        for(Offer x : details) {
            double price = x.getPrice();
            Integer count = summary.get(price);
            // The first hit stores 1; later hits unbox, increment and rebox the count.
            summary.put(price, count == null ? 1 : ++count);
        }
        return summary;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getStatus() {
        return status;
    }

    public boolean isVvvTicket() {
        return isVvvTicket;
    }

    public String getVvvtCodes() {
        return vvvtCodes;
    }

    public boolean isPrinted() {
        return isPrinted;
    }

    /**
     * Private; read only by parseJsonFields to rebuild details.
     */
    private String getTicketDetail() {
        return ticketDetail;
    }

    public double getFee() {
        return fee;
    }

    public double getDiscount() {
        return discount;
    }

    public boolean isActivatedFromAnotherDevice() {
        return wasTicketActivateFromAnotherDevice;
    }

    public boolean isCancelationAllowed() {
        return isCancelationAllowed;
    }

    /**
     * Depends only on the given state, not on ticket fields. It returns true for
     * CONTROL_AVAILABLE, CONTROL_SHOWN and ACTIVATED and false for every other state. A null state
     * throws NullPointerException at the switch.
     */
    public boolean isVirtualSwipeActive(VirtualTicketSwipeView.State currentState) {
        switch (currentState) {
            case CONTROL_AVAILABLE:
            case CONTROL_SHOWN:
            case ACTIVATED:
                return true;
        }
        return false;
    }

    /**
     * Either starts an empty Ticket or edits a clone of an existing one, assigning fields
     * directly.
     */
    public static class Builder {

        private Ticket ticket;

        public Builder() {
            ticket = new Ticket();
        }

        /**
         * Ticket is Cloneable and inherits Object.clone, so the copy is shallow. It shares event,
         * place, both lists and any cached virtualTicketView with the source, while with-calls
         * replace references only on the copy.
         */
        public Builder(Ticket ticket) {
            try {
                this.ticket = (Ticket) ticket.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

        public Builder withOrderKey(String orderKey) {
            ticket.orderKey = orderKey;
            return this;
        }

        public Builder withEvent(Event event) {
            ticket.event = event;
            return this;
        }

        public Builder withPlace(Place place) {
            ticket.place = place;
            return this;
        }

        public Builder withPrice(double price) {
            ticket.price = price;
            return this;
        }

        public Builder withTimestamp(long timestamp) {
            ticket.timestamp = timestamp;
            return this;
        }

        public Builder withUtcOffset(int utcOffset) {
            ticket.utcOffset = utcOffset;
            return this;
        }

        public Builder withOrderNum(String orderNum) {
            ticket.orderNum = orderNum;
            return this;
        }

        public Builder withSecretKey(String secretKey) {
            ticket.secretKey = secretKey;
            return this;
        }

        public Builder withQrCode(String qrCode) {
            ticket.qrCode = qrCode;
            return this;
        }

        public Builder withHall(String hall) {
            ticket.hall = hall;
            return this;
        }

        public Builder withDescription(String description) {
            ticket.description = description;
            return this;
        }

        /**
         * Sets both the JSON column and the list so the saved row and the in-memory object agree.
         * A null list is written as the JSON text null, which parseJsonFields turns back into
         * null.
         */
        public Builder withDetails(List<Offer> details) {
            ticket.ticketDetail = gson.toJson(details);
            ticket.details = details;
            return this;
        }

        /**
         * Keeps additionalGoods and goods in step the same way withDetails does for offers.
         */
        public Builder withGoods(List<AdditionalGoods> goods) {
            ticket.additionalGoods = gson.toJson(goods);
            ticket.goods = goods;
            return this;
        }

        public Builder withTicketInstructions(String ticketInstrustions) {
            ticket.ticketInstructions = ticketInstrustions;
            return this;
        }

        public Builder withPassbookUrl(String passbookUrl) {
            ticket.passbookUrl = passbookUrl;
            return this;
        }

        public Builder withPdfUrl(String pdfUrl) {
            ticket.pdfUrl = pdfUrl;
            return this;
        }

        public Builder withStatus(String status) {
            ticket.status = status;
            return this;
        }

        public Builder withErrorMessage(String errorMessage) {
            ticket.errorMessage = errorMessage;
            return this;
        }

        public Builder withCountTickets(int countTickets) {
            ticket.countTickets = countTickets;
            return this;
        }

        public Builder withVvvTicket(boolean isVvvTicket) {
            ticket.isVvvTicket = isVvvTicket;
            return this;
        }

        public Builder withVvvtCodes(String vvvtCodes) {
            ticket.vvvtCodes = vvvtCodes;
            return this;
        }

        /**
         * General fallback used by getActivationBeforeMinutes when the before-threshold is not
         * positive.
         */
        public Builder withActivationTimeThresoldInMinutes(int acivationTimeThresoldInMinutes) {
            ticket.acivationTimeThresoldInMinutes = acivationTimeThresoldInMinutes;
            return this;
        }

        /**
         * Takes priority over the general threshold when positive.
         */
        public Builder withActivationTimeThresoldBeforeSessionInMinutes(int acivationTimeThresoldInMinutes) {
            ticket.acivationTimeThresoldBeforeSessionInMinutes = acivationTimeThresoldInMinutes;
            return this;
        }

        /**
         * Takes priority over the event length when positive.
         */
        public Builder withActivationTimeThresoldAfterSessionInMinutes(int acivationTimeThresoldInMinutes) {
            ticket.acivationTimeThresoldAfterSessionInMinutes = acivationTimeThresoldInMinutes;
            return this;
        }

        public Builder withPrinted(boolean isPrinted) {
            ticket.isPrinted = isPrinted;
            return this;
        }

        public Builder withSum(double sum) {
            ticket.sum = sum;
            return this;
        }

        public Builder withFee(double fee) {
            ticket.fee = fee;
            return this;
        }

        public Builder withDiscount(double discount) {
            ticket.discount = discount;
            return this;
        }

        public Builder withActivatedFromAnotherDevice(boolean wasTicketActivateFromAnotherDevice) {
            ticket.wasTicketActivateFromAnotherDevice = wasTicketActivateFromAnotherDevice;
            return this;
        }

        public Builder withCancelationAllowed(boolean isCancelationAllowed) {
            ticket.isCancelationAllowed = isCancelationAllowed;
            return this;
        }

        public Builder withBlockOrderCancelPeriod(int blockOrderCancelPeriod) {
            ticket.blockOrderCancelPeriod = blockOrderCancelPeriod;
            return this;
        }

        /**
         * Returns the held instance, not a copy.
         */
        public Ticket build() {
            return ticket;
        }
    }

}
