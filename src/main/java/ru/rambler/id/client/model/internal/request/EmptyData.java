/*
 * Request body with no fields of its own. Only ApiRequestData's fields are sent.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class EmptyData extends ApiRequestData {
}
