/*
 * ORMLite row in the "hostclub" table, keyed by the club title and holding the title and a logo
 * string, made through HostClubBuilder.
 */
package ru.rambler.kassa.sdk.domain.vo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import ru.rambler.kassa.sdk.domain.Item;

@DatabaseTable(tableName = "hostclub")
public class HostClub implements Item {

    /**
     * The title is the primary key, so clubs with the same title map to one row; Event's hostClub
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
    public static class HostClubBuilder {
        private HostClub hostClub;

        public HostClubBuilder() {
            hostClub = new HostClub();
        }

        public HostClubBuilder withTitle(String title) {
            hostClub.title = title;
            return this;
        }

        public HostClubBuilder withLogo(String logo) {
            hostClub.logo = logo;
            return this;
        }

        public HostClub build() {
            return hostClub;
        }
    }
}
