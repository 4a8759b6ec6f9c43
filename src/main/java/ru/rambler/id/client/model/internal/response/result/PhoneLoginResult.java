/*
 * Response model holding an rsid string and a list of AccountToken entries, each pairing a name
 * with an auth token.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class PhoneLoginResult extends ApiResult {
	
	@JsonField(name = "rsid")
	public String rsid;
	
	/**
	 * Null when the JSON value is missing or not an array; it may hold null entries for non-object
	 * items.
	 */
	@JsonField(name = "variants")
	public List<AccountToken> variants;
	
	@JsonObject
	public static class AccountToken {
		
		@JsonField(name = "name")
		public String name;
		
		@JsonField(name = "auth_token")
		public String authToken;
	}
}
