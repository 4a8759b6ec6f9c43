/*
 * Request body holding a single rsid string on top of the ApiRequestData fields.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SessionData extends ApiRequestData {
    @JsonField(name = "rsid")
    public String rsid;

    /**
     * The mapper's parse calls this no-argument constructor, while the other constructor sets rsid
     * directly.
     */
    public SessionData(){}

    public SessionData(String rsid) {
        this.rsid = rsid;
    }
}
