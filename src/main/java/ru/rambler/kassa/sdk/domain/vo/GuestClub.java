/*
 * ORMLite row in the "guestclub" table, keyed by the club title and holding the title and a logo
 * string, made through GuestClubBuilder.
 */
package ru.rambler.kassa.sdk.domain.vo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import ru.rambler.kassa.sdk.domain.Item;

@DatabaseTable(tableName = "guestclub")
public class GuestClub implements Item {

    /**
     * The title is the primary key, so clubs with the same title map to one row; Event's guestClub
     * column stores this title.
     */
    @DatabaseField(id = true)
    private String title;
    @DatabaseField
    private String logo;

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * build returns the builder's own instance rather than a copy.
     */
    public static class GuestClubBuilder {
        private GuestClub guestClub;

        public GuestClubBuilder() {
            guestClub = new GuestClub();
        }

        public GuestClubBuilder withTitle(String title) {
            guestClub.title = title;
            return this;
        }

        public GuestClubBuilder withLogo(String logo) {
            guestClub.logo = logo;
            return this;
        }

        public GuestClub build() {
            return guestClub;
        }
    }
}
