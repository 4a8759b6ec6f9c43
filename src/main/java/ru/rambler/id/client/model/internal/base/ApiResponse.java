/*
 * Wraps a typed ApiResult under the JSON key "result" and exposes success and error through it.
 */
package ru.rambler.id.client.model.internal.base;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.response.result.ErrorResult;

@JsonObject
public class ApiResponse<T extends ApiResult> {

    @JsonField
    public T result;

    public boolean isSuccess() {
        // A missing result counts as failure, so callers need not null-check before asking.
        return result != null && result.isOk();
    }

    public ErrorResult getError() {
        return result == null ? null : result.getError();
    }
}
