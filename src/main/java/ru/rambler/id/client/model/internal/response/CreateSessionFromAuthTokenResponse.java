/*
 * A subclass with no fields that fixes ApiResponse's type argument to
 * CreateSessionFromAuthTokenResult, giving the JSON mappers a concrete class to work with.
 */
package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.CreateSessionFromAuthTokenResult;

@JsonObject
public class CreateSessionFromAuthTokenResponse extends ApiResponse<CreateSessionFromAuthTokenResult> {

}
