/*
 * Response whose fields all come from ApiResponse, typed with ProlongateResult as its result.
 */
package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.ProlongateResult;

@JsonObject
public class ProlongateResponse extends ApiResponse<ProlongateResult>
{
}
