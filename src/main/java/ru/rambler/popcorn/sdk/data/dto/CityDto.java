/*
 * An empty JSON model with no fields, so parsing it keeps no data.
 */
package ru.rambler.popcorn.sdk.data.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class CityDto {
}
