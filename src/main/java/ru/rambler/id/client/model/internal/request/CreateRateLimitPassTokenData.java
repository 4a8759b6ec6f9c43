/*
 * Request payload that wraps another request: a method name and an inner ApiRequestData as
 * parameters, plus an order id and value sent as "__rpcOrderId" and "__rpcOrderValue".
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class CreateRateLimitPassTokenData extends ApiRequestData {
    @JsonField
    public String method;

    /**
     * Written through ApiRequestDataTypeConverter and ignored on parse, so a parsed instance
     * always has null parameters.
     */
    @JsonField(typeConverter = ApiRequestDataTypeConverter.class)
    @JsonIgnore(ignorePolicy = JsonIgnore.IgnorePolicy.PARSE_ONLY)
    public ApiRequestData parameters;

    @JsonField(name = "__rpcOrderId")
    public String rpcOrderId;

    @JsonField(name = "__rpcOrderValue")
    public String rpcOrderValue;

    /**
     * Empty form used by the mapper's parse.
     */
    public CreateRateLimitPassTokenData() {
    }

    /**
     * orderId and orderValue fill rpcOrderId and rpcOrderValue; a null for either leaves its key
     * out of the JSON.
     */
    public CreateRateLimitPassTokenData(String method, ApiRequestData parameters, String orderId, String orderValue) {
        this.method = method;
        this.parameters = parameters;
        this.rpcOrderId = orderId;
        this.rpcOrderValue = orderValue;
    }
}
