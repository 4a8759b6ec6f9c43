/*
 * API result that adds a single ttl number, kept as a primitive long that is 0 when absent.
 */
package ru.rambler.id.protocol.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class ProlongateResult extends ApiResult {
   @JsonField
   public long ttl;
}
