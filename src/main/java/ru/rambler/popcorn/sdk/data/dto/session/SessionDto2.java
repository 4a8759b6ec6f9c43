/*
 * A Gson model of one session: display time text, a numeric timestamp with a UTC offset, an id,
 * price and format as text, an availability flag, a 3D-glasses flag and a hall name. Unlike most
 * response models here, it does not extend ErrorResponse.
 */
package ru.rambler.popcorn.sdk.data.dto.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SessionDto2 {

	@Expose
	@SerializedName("time")
	private String time;

	/**
	 * A long timestamp beside a separate int offset. Both are left at 0 when their keys are
	 * missing.
	 */
	@Expose
	@SerializedName("timestamp")
	private long timestamp;

	@Expose
	@SerializedName("utc_offset")
	private int utcOffset;

	@Expose
	@SerializedName("id")
	private int id;

	/**
	 * Price is kept as a string, so callers must parse it before doing arithmetic.
	 */
	@Expose
	@SerializedName("price")
	private String price;

	@Expose
	@SerializedName("format")
	private String format;

	/**
	 * Booleans default to false when their keys are absent, so a missing is_available reads as
	 * unavailable.
	 */
	@Expose
	@SerializedName("is_available")
	private boolean available;

	@Expose
	@SerializedName("are_3D_glasses_required")
	private boolean threeDGlassesRequired;

	@Expose
	@SerializedName("hall_name")
	private String hallName;

	public String getTime() {
		return time;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public int getUtcOffset() {
		return utcOffset;
	}

	public int getId() {
		return id;
	}

	public String getPrice() {
		return price;
	}

	public String getFormat() {
		return format;
	}

	public boolean isAvailable() {
		return available;
	}

	public boolean isThreeDGlassesRequired() {
		return threeDGlassesRequired;
	}

	public String getHallName() {
		return hallName;
	}
}
