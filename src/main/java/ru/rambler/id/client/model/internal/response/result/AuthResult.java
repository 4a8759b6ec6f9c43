/*
 * Login result that adds a session object and an rsid string to the fields inherited from
 * ApiResult. The nested Session type holds the session's details under their JSON key names.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class AuthResult extends ApiResult
{
    @JsonField(name = "session")
    public Session session;

    @JsonField(name = "rsid")
    public String rsid;


    /**
     * Static nested class, so its mapper can create it without an AuthResult instance.
     */
    @JsonObject
    public static class Session
    {
        /**
         * Reads from the "_session_id" key.
         */
        @JsonField(name = "_session_id")
        public String sessionId;

        @JsonField(name = "rkey")
        public String rkey;

        /**
         * Numeric fields are boxed, so a missing value stays null rather than 0, and null fields
         * are left out when written.
         */
        @JsonField(name = "ttd")
        public Long ttd;

        @JsonField(name = "ttl")
        public Long ttl;

        @JsonField(name = "login")
        public String login;

        @JsonField(name = "name")
        public String name;

        @JsonField(name = "firstname")
        public String firstname;

        @JsonField(name = "lastname")
        public String lastname;

        @JsonField(name = "creds_type")
        public String credsType;

        @JsonField(name = "creds_uid")
        public String credsUid;

        @JsonField(name = "login_ip")
        public String loginIp;

        @JsonField(name = "login_time")
        public Long loginTime;

        @JsonField(name = "time")
        public Long time;

        @JsonField(name = "provider")
        public String provider;

        /**
         * Integer, not Long, so it is read with getValueAsInt.
         */
        @JsonField(name = "foreign_user")
        public Integer foreignUser;
    }
}
