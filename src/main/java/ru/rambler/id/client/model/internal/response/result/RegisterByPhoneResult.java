/*
 * Response model for registering by phone: an auth token plus two nullable int values read from
 * the keys default_already_exists and default_failed.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class RegisterByPhoneResult extends ApiResult {
	@JsonField(name = "auth_token")
	public String authToken;
	@JsonField(name = "default_already_exists")
	public Integer defaultAlreadyExists;
	@JsonField(name = "default_failed")
	public Integer defaultFailed;
}
