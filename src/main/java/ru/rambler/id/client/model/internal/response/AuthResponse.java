/*
 * Response type that takes all its fields from ApiResponse, with AuthResult as the result type.
 */
package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.AuthResult;

@JsonObject
public class AuthResponse extends ApiResponse<AuthResult> {

}
