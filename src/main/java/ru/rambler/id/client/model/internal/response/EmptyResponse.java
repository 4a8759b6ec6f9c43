/*
 * An ApiResponse whose result is the base ApiResult, with no fields of its own, marked for
 * LoganSquare mapping.
 */
package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class EmptyResponse extends ApiResponse<ApiResult> {
}
