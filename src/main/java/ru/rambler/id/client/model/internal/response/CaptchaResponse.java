/*
 * ApiResponse specialized to CaptchaResult; it declares no fields, so its JSON shape is the base
 * type's.
 */
package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.CaptchaResult;

@JsonObject
public class CaptchaResponse extends ApiResponse<CaptchaResult> {
}
