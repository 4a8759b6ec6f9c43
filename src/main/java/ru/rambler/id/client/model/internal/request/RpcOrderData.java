/*
 * Request body naming a method and a useBase64 flag. The flag is boxed and defaults to 1, but it
 * may be set to null to leave it out of the JSON.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class RpcOrderData extends ApiRequestData {

    @JsonField(name = "method")
    public String method;

    @JsonField(name = "useBase64")
    public Integer useBase64 = 1;
}
