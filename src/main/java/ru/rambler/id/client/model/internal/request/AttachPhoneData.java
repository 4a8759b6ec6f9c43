/*
 * Request payload with an rsid and an order id and value, sent as "rsid", "__rpcOrderId" and
 * "__rpcOrderValue" alongside the inherited pass fields.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class AttachPhoneData extends ApiRequestData {

    @JsonField(name = "rsid")
    public String rsid;

    @JsonField(name = "__rpcOrderId")
    public String rpcOrderId;

    @JsonField(name = "__rpcOrderValue")
    public String rpcOrderValue;

}
