/*
 * ORMLite row in the "ticket" table, keyed by the order key, holding what a saved ticket entry
 * shows: title, poster links, time and offset, place title, event type, the activated and live
 * flags, the ticket HTML file URL and a notifiable state. Values are set only through
 * HtmlTicketBuilder, since the class exposes getters alone; to change a row's values, build a new
 * object with the same order key.
 */
package ru.rambler.kassa.sdk.domain.vo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ticket")
public class HtmlTicket {

    /**
     * Primary key stored in the "orderKey" column, so each order has one row, and saving another
     * HtmlTicket with the same key targets that row.
     */
    @DatabaseField(id = true, columnName = "orderKey")
    private String orderKey;
    /**
     * Column names are upper case and differ from the Java field names, so any query that names
     * columns must use these strings.
     */
    @DatabaseField(columnName = "TITLE")
    private String title;
    @DatabaseField(columnName = "IMAGE_URL")
    private String posterImageUrl;
    /**
     * Stored apart from utcOffset; this class never combines the two.
     */
    @DatabaseField(columnName = "TIMESTAMP")
    private long timestamp;
    @DatabaseField(columnName = "UTC_OFFSET")
    private int utcOffset;
    @DatabaseField(columnName = "ACTIVATED")
    private boolean isActivated;
    @DatabaseField(columnName = "LIVE_TICKET")
    private boolean isLiveTicket;
    @DatabaseField(columnName = "HTML_URL")
    private String ticketHtmlFileUrl;
    @DatabaseField(columnName = "PLACE")
    private String placeTitle;
    @DatabaseField(columnName = "HORIZONTAL_IMAGE_URL")
    private String horizontalPosterImageUrl;
    @DatabaseField(columnName = "TYPE")
    private String eventType;
    /**
     * The column's schema default is 0, which matches the int's Java default when
     * withNotifiableState is never called.
     */
    @DatabaseField(columnName = "notifiable_state", defaultValue = "0")
    private int notifiableState;

    public String getTitle() {
        return title;
    }

    public String getTicketHtmlFileUrl() {
        return ticketHtmlFileUrl;
    }

    public boolean isActivated() {
        return isActivated;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getUtcOffset() {
        return utcOffset;
    }

    public String getOrderKey() {
        return orderKey;
    }

    public boolean isLiveTicket() {
        return isLiveTicket;
    }

    public String getPosterImageUrl() {
        return posterImageUrl;
    }

    public String getHorizontalPosterImageUrl() {
        return horizontalPosterImageUrl;
    }

    public String getEventType() {
        return eventType;
    }

    public String getPlaceTitle() {
        return placeTitle;
    }

    public int getNotifiableState() {
        return notifiableState;
    }

    /**
     * The builder fills one HtmlTicket, and build hands back that same instance; without
     * withOrderKey, the primary key stays null.
     */
    public static class HtmlTicketBuilder {
        private HtmlTicket htmlTicket;

        public HtmlTicketBuilder() {
            htmlTicket = new HtmlTicket();
        }

        public HtmlTicketBuilder withOrderKey(String orderKey) {
            htmlTicket.orderKey = orderKey;
            return this;
        }

        public HtmlTicketBuilder withTitle(String title) {
            htmlTicket.title = title;
            return this;
        }

        public HtmlTicketBuilder withPosterImageUrl(String posterImageUrl) {
            htmlTicket.posterImageUrl = posterImageUrl;
            return this;
        }

        public HtmlTicketBuilder withTimestamp(long timestamp) {
            htmlTicket.timestamp = timestamp;
            return this;
        }

        public HtmlTicketBuilder withUtcOffset(int utcOffset) {
            htmlTicket.utcOffset = utcOffset;
            return this;
        }

        public HtmlTicketBuilder withActivated(boolean isActivated) {
            htmlTicket.isActivated = isActivated;
            return this;
        }

        public HtmlTicketBuilder withLiveTicket(boolean isLiveTicket) {
            htmlTicket.isLiveTicket = isLiveTicket;
            return this;
        }

        public HtmlTicketBuilder withTicketHtmlFileUrl(String ticketHtmlFileUrl) {
            htmlTicket.ticketHtmlFileUrl = ticketHtmlFileUrl;
            return this;
        }

        public HtmlTicketBuilder withPlaceTitle(String placeTitle) {
            htmlTicket.placeTitle = placeTitle;
            return this;
        }

        public HtmlTicketBuilder withHorizontalPosterImageUrl(String horizontalPosterImageUrl) {
            htmlTicket.horizontalPosterImageUrl = horizontalPosterImageUrl;
            return this;
        }

        public HtmlTicketBuilder withEventType(String eventType) {
            htmlTicket.eventType = eventType;
            return this;
        }

        public HtmlTicketBuilder withNotifiableState(int notifiableState) {
            htmlTicket.notifiableState = notifiableState;
            return this;
        }

        public HtmlTicket build() {
            return htmlTicket;
        }
    }
}
