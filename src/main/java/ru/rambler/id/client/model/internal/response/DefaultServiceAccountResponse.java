/*
 * Gives ApiResponse<DefaultServiceAccountResult> a concrete class with no extra fields, so its
 * JSON is handled entirely by the base mapper.
 */
package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.DefaultServiceAccountResult;

@JsonObject
public class DefaultServiceAccountResponse extends ApiResponse<DefaultServiceAccountResult> {
}
