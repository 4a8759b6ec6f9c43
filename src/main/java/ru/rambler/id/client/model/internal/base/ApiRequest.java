/*
 * Describes one outgoing call as a JSON object with "rpc", "method" and "params". toJson and
 * toString both serialize through LoganSquare, using the paired mapper; rpc and params are
 * write-only and are ignored on parse.
 */
package ru.rambler.id.client.model.internal.base;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.IOException;

import ru.rambler.id.client.model.internal.request.ApiRequestData;
import ru.rambler.id.lib.converter.ApiRequestDataConverter;

@JsonObject
public class ApiRequest {

    /**
     * Starts as "2.0" and has no setter, so every serialized request carries that version.
     */
    @JsonField(name = "rpc")
    @JsonIgnore(ignorePolicy = JsonIgnore.IgnorePolicy.PARSE_ONLY)
    private String rpcVersion = "2.0";

    @JsonField(name = "method")
    private String method;

    /**
     * Written through ApiRequestDataConverter and skipped on parse, so a parsed ApiRequest keeps
     * params null.
     */
    @JsonField(name = "params", typeConverter = ApiRequestDataConverter.class)
    @JsonIgnore(ignorePolicy = JsonIgnore.IgnorePolicy.PARSE_ONLY)
    private ApiRequestData params = null;

    /**
     * No-argument form needed by the mapper's parse, which fills only method.
     */
    public ApiRequest() {
    }

    public ApiRequest(String method, ApiRequestData params) {
        this.method = method;
        this.params = params;
    }

    public String getRpcVersion() {
        return rpcVersion;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public ApiRequestData getParams() {
        return params;
    }

    /**
     * Wraps the checked IOException in a RuntimeException so callers need no try block.
     */
    public final String toJson() {
        try {
            return LoganSquare.serialize(this);
        } catch (IOException e) {
            throw new RuntimeException("Error while serialization", e);
        }
    }

    /**
     * The text form is the JSON itself, so logging or concatenating a request runs a full
     * serialization; final keeps subclasses from changing that.
     */
    @Override
    public final String toString() {
        return toJson();
    }
}
