package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.lib.protocol.converter.BooleanToIntConverter;

/**
 * Request body for fetching profile info; every fetch flag starts true, so a caller opts out by
 * clearing the parts it does not need.
 */
@JsonObject
public class GetProfileInfoData extends SessionData {

    /**
     * Sent through BooleanToIntConverter, so the wire value is the converter's integer form rather
     * than a JSON boolean.
     */
    @JsonField(name = "get_contacts", typeConverter = BooleanToIntConverter.class)
    public boolean fetchContacts = true;

    @JsonField(name = "get_session_info", typeConverter = BooleanToIntConverter.class)
    public boolean fetchSessionInfo = true;

    @JsonField(name = "get_championat", typeConverter = BooleanToIntConverter.class)
    public boolean fetchChampionat = true;

    @JsonField(name = "get_accounts", typeConverter = BooleanToIntConverter.class)
    public boolean fetchAccounts = true;

    @JsonField(name = "get_chain_id", typeConverter = BooleanToIntConverter.class)
    public boolean fetchChainId = true;

    @JsonField(name = "get_social_profiles", typeConverter = BooleanToIntConverter.class)
    public boolean fetchSocialProfiles = true;

    /**
     * The no-argument constructor is the one the generated mapper calls when parsing.
     */
    public GetProfileInfoData() {}

    public GetProfileInfoData(String session) {
        super(session);
    }
}
