/*
 * Response whose fields all come from ApiResponse, with SuggestEmailResult as the result type.
 */
package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.SuggestEmailResult;

@JsonObject
public class SuggestEmailResponse extends ApiResponse<SuggestEmailResult>
{
}
