/*
 * Response that takes its JSON fields from ApiResponse, with TwitterOAuthTokenResult as its result
 * type.
 */
package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.TwitterOAuthTokenResult;

@JsonObject
public class TwitterOAuthTokenResponse extends ApiResponse<TwitterOAuthTokenResult>
{
}
