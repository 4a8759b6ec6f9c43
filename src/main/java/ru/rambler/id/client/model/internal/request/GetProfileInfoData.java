/*
 * Request body asking for profile data within a session. Six flags, all true by default, choose
 * which parts to fetch, and BooleanConverter sets their wire form.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.lib.converter.BooleanConverter;

@JsonObject
public class GetProfileInfoData extends SessionData {

    /**
     * Sent through BooleanConverter, so the wire value is the converter's integer form rather
     * than a JSON boolean.
     */
    @JsonField(name = "get_contacts", typeConverter = BooleanConverter.class)
    public boolean fetchContacts = true;

    /**
     * Wire name get_session_info; like the other flags it starts true, so a default instance asks
     * for everything.
     */
    @JsonField(name = "get_session_info", typeConverter = BooleanConverter.class)
    public boolean fetchSessionInfo = true;

    @JsonField(name = "get_championat", typeConverter = BooleanConverter.class)
    public boolean fetchChampionat = true;

    @JsonField(name = "get_accounts", typeConverter = BooleanConverter.class)
    public boolean fetchAccounts = true;

    @JsonField(name = "get_chain_id", typeConverter = BooleanConverter.class)
    public boolean fetchChainId = true;

    @JsonField(name = "get_social_profiles", typeConverter = BooleanConverter.class)
    public boolean fetchSocialProfiles = true;

    /**
     * The mapper's parse needs this no-argument form, because it builds the instance with new
     * before filling in its fields.
     */
    public GetProfileInfoData() {}

    /**
     * Hands the session up to SessionData; the flags keep their true defaults.
     */
    public GetProfileInfoData(String session) {
        super(session);
    }
}
