/*
 * Abstract base for request payloads, carrying optional "__rlPassId" and "__rlPassValue" fields
 * that the shown subclass mappers append after their own fields.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.IOException;

@JsonObject
public abstract class ApiRequestData {

    @JsonField(name = "__rlPassId")
    public String passId;

    @JsonField(name = "__rlPassValue")
    public String passValue;

    /**
     * LoganSquare.serialize picks the mapper by the runtime class, so a subclass instance is
     * written with its own fields plus these.
     */
    public final String toJson() {
        try {
            return LoganSquare.serialize(this);
        } catch (IOException e) {
            throw new RuntimeException("Error while serialization", e);
        }
    }

    @Override
    public final String toString() {
        return toJson();
    }

}
