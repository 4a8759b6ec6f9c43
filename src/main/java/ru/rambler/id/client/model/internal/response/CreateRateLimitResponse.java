/*
 * Binds ApiResponse to CreateRateLimitPassTokenResult and adds nothing else, so its JSON matches
 * the base response with that result type.
 */
package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.CreateRateLimitPassTokenResult;

@JsonObject
public class CreateRateLimitResponse extends ApiResponse<CreateRateLimitPassTokenResult> {
}
