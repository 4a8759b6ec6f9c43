package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.lib.protocol.converter.BooleanToIntConverter;

/**
 * Profile load request; all three flags default to true, so each part is requested unless cleared.
 */
@JsonObject
public class LoadProfileData extends SessionData {

    /**
     * Encoded by BooleanToIntConverter as an integer on the wire.
     */
    @JsonField(name = "get_external_profiles", typeConverter = BooleanToIntConverter.class)
    public boolean externalProfiles = true;

    @JsonField(name = "get_phone", typeConverter = BooleanToIntConverter.class)
    public boolean phone = true;

    @JsonField(name = "get_raw_phone", typeConverter = BooleanToIntConverter.class)
    public boolean rawPhone = true;
}
