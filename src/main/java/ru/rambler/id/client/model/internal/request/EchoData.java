/*
 * Request body whose only field of its own is a message string, sent under the key message.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class EchoData extends ApiRequestData {
    @JsonField(name = "message")
    public String message;
}
