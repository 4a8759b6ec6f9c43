/*
 * Response body that adds one string, rsid, to whatever ApiResult carries.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class CreateSessionFromAuthTokenResult extends ApiResult {

    /**
     * Stays null when the key is absent or JSON null, and is then left out when serializing.
     */
    @JsonField(name = "rsid")
    public String rsid;

}
