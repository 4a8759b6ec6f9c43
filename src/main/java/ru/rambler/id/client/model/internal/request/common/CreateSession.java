/*
 * Request body with a single expire value, which is 2592000 unless it is set.
 */
package ru.rambler.id.client.model.internal.request.common;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class CreateSession {
    @JsonField(name = "expire")
    public long expire = 2592000L;
}
