/*
 * Response model for an order, holding its id, type, code length and validFor value alongside the
 * ApiResult fields.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class OrderIdResult extends ApiResult {
	@JsonField(name = "orderId")
	public String orderId;
	@JsonField(name = "code_length")
	public String codeLength;
	@JsonField(name = "type")
	public String orderType;
	@JsonField(name = "validFor")
	public Integer validFor;
}
