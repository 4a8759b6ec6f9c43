/*
 * Result holding the two string values, passId and passValue, returned for a pass token request,
 * on top of the base ApiResult fields.
 */
package ru.rambler.id.protocol.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class CreateRateLimitPassTokenResult extends ApiResult {
   @JsonField(name = "passId")
   public String passId;

   @JsonField(name = "passValue")
   public String passValue;
}
