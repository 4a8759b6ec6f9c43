/*
 * Request payload that carries a method name, a nested parameters object and two order fields sent
 * under the names __rpcOrderId and __rpcOrderValue.
 */
package ru.rambler.id.protocol.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.request.ApiRequestData;
import ru.rambler.id.client.model.internal.request.ApiRequestDataTypeConverter;

@JsonObject
public class CreateRateLimitPassTokenData extends ApiRequestData {
   @JsonField
   public String method;

   /**
    * Written on serialize through the converter but ignored on parse, so a parsed instance keeps
    * parameters null.
    */
   @JsonIgnore(ignorePolicy = JsonIgnore.IgnorePolicy.PARSE_ONLY)
   @JsonField(typeConverter = ApiRequestDataTypeConverter.class)
   public ApiRequestData parameters;

   @JsonField(name = "__rpcOrderId")
   public String rpcOrderId;

   @JsonField(name = "__rpcOrderValue")
   public String rpcOrderValue;
}
