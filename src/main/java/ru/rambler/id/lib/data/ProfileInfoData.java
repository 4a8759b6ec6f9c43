/*
 * Holds the profile info object as LoganSquare reads it: top-level strings plus nested domain,
 * contacts, session and championat objects, each typed by its own class. Each @JsonField name is
 * the JSON key the mappers match.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.request.common.Gender;
import ru.rambler.id.lib.converter.RequestTypeConverter;

/**
 * The "info" section: login, domain, country, photo, contacts, session and championat accounts.
 */
@JsonObject
public class ProfileInfoData {
    @JsonField(name = "login")
    public String login;

    @JsonField(name = "country")
    public String country;

    @JsonField(name = "photo_url")
    public String photoUrl;

    @JsonField(name = "domain_info")
    public DomainInfo domainInfo;

    @JsonField(name = "contacts")
    public Contacts contacts;

    @JsonField(name = "session")
    public Session session;

    @JsonField(name = "championat")
    public ChampionatData championat;

    @JsonObject
    public static class DomainInfo {
        @JsonField(name = "domain")
        public String domain;
    }

    @JsonObject
    public static class Contacts {
        /**
         * Gender values pass through RequestTypeConverter in both directions instead of being read
         * as plain text.
         */
        @JsonField(name = "gender", typeConverter = RequestTypeConverter.class)
        public Gender gender;

        @JsonField(name = "phone")
        public String phone;

        /**
         * Returns the gender field.
         */
        public Gender getContactInfo() {
            return gender;
        }

        public String getPhone() {
            return phone;
        }
    }

    @JsonObject
    public static class Session {
        /**
         * The session's token is itself an object that holds one string, value.
         */
        @JsonField(name = "token")
        public Token token;
    }

    @JsonObject
    public static class Token {
        @JsonField(name = "value")
        public String value;
    }
}
