/*
 * Response with no own fields, using ApiResponse's JSON layout with RegisterExternalEmailResult as
 * its result.
 */
package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.RegisterExternalEmailResult;

@JsonObject
public class RegisterExternalEmailResponse extends ApiResponse<RegisterExternalEmailResult>
{
}
