/*
 * Response that inherits all its JSON fields from ApiResponse, with RegisterByPhoneResult as the
 * result type.
 */
package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.RegisterByPhoneResult;

@JsonObject
public class RegisterByPhoneResponse extends ApiResponse<RegisterByPhoneResult>
{
}
