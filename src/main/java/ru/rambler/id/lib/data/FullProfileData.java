/*
 * Holds a complete profile response: display, name and info sections as nested objects, plus the
 * account type read from the "__type" key through ExternalTypeConverter.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.external.AccountType;
import ru.rambler.id.lib.converter.ExternalTypeConverter;

@JsonObject
public class FullProfileData {
    @JsonField(name = "display")
    public ProfileDisplayData displayData;

    @JsonField(name = "profile")
    public ProfileNamesData profileNames;

    @JsonField(name = "info")
    public ProfileInfoData infoData;

    @JsonField(name = "__type", typeConverter = ExternalTypeConverter.class)
    public AccountType type;

}
