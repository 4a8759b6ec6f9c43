/*
 * Holds the internal profile record: login, username and other string fields, a list of linked
 * ExternalProfileData entries, and two typed values, profileType as AccountType through
 * ExternalTypeConverter and gender as Gender through RequestTypeConverter. Strings stay null when
 * their key is absent, and dates such as birthday and ctime are kept as raw strings with no
 * parsing.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

import ru.rambler.id.client.model.external.AccountType;
import ru.rambler.id.client.model.internal.request.common.Gender;
import ru.rambler.id.lib.converter.ExternalTypeConverter;
import ru.rambler.id.lib.converter.RequestTypeConverter;

@JsonObject
public class InternalProfileData {

    @JsonField(name = "rsid")
    public String rsid;

    @JsonField(name = "username")
    public String username;

    @JsonField(name = "oauth_avatar")
    public String oauthAvatar;

    @JsonField(name = "oauth_avatar")
    public String oauthAvatarSecondary;

    /**
     * Null when the key is absent or its value is not an array. Entries can be null where the
     * source array held something other than an object.
     */
    @JsonField(name = "external_profiles")
    public List<ExternalProfileData> externalProfiles;

    @JsonField(name = "profile_type", typeConverter = ExternalTypeConverter.class)
    public AccountType profileType;

    @JsonField(name = "domain")
    public String domain;

    @JsonField(name = "display_name")
    public String displayName;

    @JsonField(name = "firstname")
    public String firstname;

    @JsonField(name = "lastname")
    public String lastname;

    @JsonField(name = "birthday")
    public String birthday;

    @JsonField(name = "gender", typeConverter = RequestTypeConverter.class)
    public Gender gender;

    @JsonField(name = "login")
    public String login;

    @JsonField(name = "ctime")
    public String ctime;

    @JsonField(name = "phone")
    public String phone;

    @JsonField(name = "oauth_email")
    public String oauthEmail;

    @JsonField(name = "oauth_phone")
    public String oauthPhone;

}
