/*
 * Profile fields sent in requests, with JSON names mapped to camelCase Java fields; birthday and
 * the strings can be null, but geoId cannot.
 */
package ru.rambler.id.client.model.internal.request.common;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.lib.converter.RequestTypeConverter;

@JsonObject
public class ProfileInfo {
    @JsonField(name = "birthday")
    public Long birthday;
    @JsonField(name = "firstname")
    public String firstName;
    @JsonField(name = "lastname")
    public String lastName;
    /**
     * Gender goes through RequestTypeConverter, not a default enum mapping.
     */
    @JsonField(typeConverter = RequestTypeConverter.class, name = "gender")
    public Gender gender;
    /**
     * A primitive, so it reads 0 when the key is absent and is always written on output.
     */
    @JsonField(name = "geoid")
    public long geoId;
    @JsonField(name = "comments_email")
    public String commentsEmail;
    @JsonField(name = "rambler_mail_hint")
    public String ramblerMailHint;


}
