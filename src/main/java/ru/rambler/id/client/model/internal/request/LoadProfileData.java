/*
 * Session-based profile request. Its three flags, all true by default, choose whether external
 * profiles, the phone and the raw phone are fetched.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.lib.converter.BooleanConverter;

@JsonObject
public class LoadProfileData extends SessionData {

    /**
     * Encoded by BooleanConverter as an integer on the wire.
     */
    @JsonField(name = "get_external_profiles", typeConverter = BooleanConverter.class)
    public boolean externalProfiles = true;

    /**
     * Wire name get_phone; it is true by default and uses the same converter as the other flags.
     */
    @JsonField(name = "get_phone", typeConverter = BooleanConverter.class)
    public boolean phone = true;

    @JsonField(name = "get_raw_phone", typeConverter = BooleanConverter.class)
    public boolean rawPhone = true;
}
