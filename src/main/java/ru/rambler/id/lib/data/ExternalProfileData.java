/*
 * Holds one linked external account: the provider string plus a nested Property object of name,
 * email, phone and avatar strings. Property is annotated too, so LoganSquare supplies a separate
 * mapper for it.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ExternalProfileData {

    @JsonField(name = "properties")
    public Property properties;

    @JsonField(name = "provider")
    public String provider;

    @JsonObject
    public static class Property {

        @JsonField(name = "oauth_avatar")
        public String oauthAvatar;

        @JsonField(name = "oauth_email")
        public String oauthEmail;

        @JsonField(name = "firstname")
        public String firstname;

        @JsonField(name = "lastname")
        public String lastname;

        @JsonField(name = "oauth_phone")
        public String oauth_phone;

    }
}
