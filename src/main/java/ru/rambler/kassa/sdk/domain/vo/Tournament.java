package ru.rambler.kassa.sdk.domain.vo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import ru.rambler.kassa.sdk.domain.Item;

/**
 * Tournament Item stored by OrmLite in the tournament table, with an integer id as primary key and
 * a title. It is filled through the Builder.
 */
@DatabaseTable(tableName = "tournament")
public class Tournament implements Item {

    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Sets id and title on one instance and returns it from build. An id left unset stays 0, so
     * several such tournaments would share one key when saved.
     */
    public static class Builder {
        private Tournament tournament = new Tournament();

        public Builder withId(int id) {
            tournament.id = id;
            return this;
        }

        public Builder withTitle(String title) {
            tournament.title = title;
            return  this;
        }

        public Tournament build() {
            return tournament;
        }
    }
}
