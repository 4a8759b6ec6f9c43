/*
 * Response model adding a nullable long "ttl" to the fields inherited from ApiResult.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class ProlongateResult extends ApiResult {
	@JsonField(name = "ttl")
	public Long ttl;
}
