/*
 * Request payload naming a method, with a numeric useBase64 flag that is sent as 1 unless changed.
 */
package ru.rambler.id.protocol.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.request.ApiRequestData;

@JsonObject
public class RpcOrderData extends ApiRequestData {
   @JsonField(name = "method")
   public String method;

   /**
    * The default of 1 means a new instance serializes "useBase64":1 without any setup.
    */
   @JsonField(name = "useBase64")
   public Integer useBase64 = 1;
}
