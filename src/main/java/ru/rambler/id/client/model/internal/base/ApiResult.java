/*
 * Holds a call's status string and an optional error. isOk accepts only a status equal to "OK"
 * ignoring case, so "ok" passes while "error" or a missing status fails.
 */
package ru.rambler.id.client.model.internal.base;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.response.result.ErrorResult;

@JsonObject
public class ApiResult {
    /**
     * Compared case-insensitively against "OK" by isOk.
     */
    @JsonField
    private String status;

    @JsonField
    private ErrorResult error;

    public boolean isOk() {
        // Read through the getter, not the field, so a subclass overriding getStatus changes what
        // isOk sees.
        final String status = getStatus();
        return status != null && "OK".equalsIgnoreCase(status);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ErrorResult getError() {
        return error;
    }

    public void setError(ErrorResult error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "ApiResult{" +
                "status='" + status + '\'' +
                ", error=" + error +
                '}';
    }
}
