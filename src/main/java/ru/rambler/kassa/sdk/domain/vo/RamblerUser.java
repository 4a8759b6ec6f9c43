/*
 * User profile stored by OrmLite in the users table, keyed by email. It inherits from
 * ErrorResponse, so the same object type can come back from the API. It is built via the Builder
 * or an existing instance, and only phone and email can be changed afterwards.
 */
package ru.rambler.kassa.sdk.domain.vo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import ru.rambler.kassa.api.model.ErrorResponse;
import ru.rambler.kassa.sdk.domain.Item;

/**
 * Only fields annotated with DatabaseField become columns.
 */
@DatabaseTable(tableName = "users")
public class RamblerUser extends ErrorResponse implements Item {

    /**
     * The email is the primary key, so two users with the same email map to one row.
     */
    @DatabaseField(columnName = "email", id = true)
    private String email;

    @DatabaseField(columnName = "rsid")
    private String rsid;

    @DatabaseField(columnName = "name")
    private String name;

    @DatabaseField(columnName = "lastName")
    private String lastName;

    @DatabaseField(columnName = "displayName")
    private String displayName;

    @DatabaseField(columnName = "phone")
    private String phone;

    @DatabaseField(columnName = "avatar")
    private String avatar;

    /**
     * aliases and tags have no DatabaseField, so they live only in memory and come back empty
     * (null) when a user is read from the database.
     */
    private List<String> aliases;

    private List<String> tags;


    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getRsid() {
        return rsid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Changing the email changes the primary key. A later save through OrmLite addresses the row
     * for the new email, not the old one.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Lists the persisted profile fields only; aliases and tags are left out of the text.
     */
    @Override
    public String toString() {
        return "RamblerUser{" +
                "email='" + email + '\'' +
                ", rsid='" + rsid + '\'' +
                ", name='" + name + '\'' +
                ", lastName='" + lastName + '\'' +
                ", displayName='" + displayName + '\'' +
                ", phone='" + phone + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }


    /**
     * Creates or edits a RamblerUser by assigning fields directly on the instance it holds.
     */
    public static class Builder {
        private RamblerUser user = new RamblerUser();

        public Builder() {
        }

        /**
         * Wraps the given user without copying it, so every with-call here also changes the
         * caller's object.
         */
        public Builder(RamblerUser user) {
            this.user = user;
        }

        public Builder withEmail(String email) {
            user.email = email;
            return this;
        }

        public Builder withRsid(String rsid) {
            user.rsid = rsid;
            return this;
        }

        public Builder withName(String name) {
            user.name = name;
            return this;
        }

        public Builder withLastName(String lastName) {
            user.lastName = lastName;
            return this;
        }

        public Builder withDisplayName(String displayName) {
            user.displayName = displayName;
            return this;
        }

        public Builder withPhone(String phone) {
            user.phone = phone;
            return this;
        }

        public Builder withAvatar(String avatar) {
            user.avatar = avatar;
            return this;
        }

        public Builder withAliases(List<String> aliases) {
            user.aliases = aliases;
            return this;
        }

        public Builder withTags(List<String> tags) {
            user.tags = tags;
            return this;
        }

        public RamblerUser build() {
            return user;
        }
    }
}
