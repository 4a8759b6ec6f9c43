/*
 * Response body listing domain names, on top of ApiResult.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class GetAvailableDomainsResult extends ApiResult {

    /**
     * Null when the key is absent or its value is not an array. Entries may be null.
     */
    @JsonField(name = "domains")
    public List<String> domains;

}
