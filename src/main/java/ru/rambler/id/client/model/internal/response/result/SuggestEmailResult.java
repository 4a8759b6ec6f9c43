/*
 * Response model holding suggested emails as a list of string lists under the JSON key "email".
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class SuggestEmailResult extends ApiResult {
	@JsonField(name = "email")
	public List<List<String>> email;
}
