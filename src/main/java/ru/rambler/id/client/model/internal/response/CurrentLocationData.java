/*
 * Location details from a response: a numeric id, which defaults to 0, and three optional strings.
 */
package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class CurrentLocationData {
    public @JsonField long id;
    public @JsonField String name;
    public @JsonField String timezone;
    public @JsonField String type;

}
