/*
 * Enumerates event time statuses. For each constant, the @SerializedName value and the stored name
 * match, so Gson reads the same string that toString returns.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.SerializedName;

/**
 * {@link EventDto} has the field "timeStatus" of this enum type.
 */
public enum MovieTimeStatus {

    @SerializedName("New")
    NEW("New"),

    @SerializedName("Soon")
    SOON("Soon"),

    @SerializedName("Premiere")
    PREMIERE("Premiere"),

    @SerializedName("AfterThisWeek")
    AFTER_THIS_WEEK("AfterThisWeek"),

    @SerializedName("Now")
    NOW("Now");

    private final String statusName;

    MovieTimeStatus(String statusName) {
        this.statusName = statusName;
    }

	/**
	 * Returns the wire name rather than the constant name, so AFTER_THIS_WEEK gives
	 * "AfterThisWeek".
	 */
	@Override
	public String toString() {
		return statusName;
	}
}
