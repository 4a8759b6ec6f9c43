/*
 * Names a session's place with a short and a full name set through LocationBuilder;
 * Schedule.groupByLocation keys on the short name and falls back to the full name when the short
 * one is empty.
 */
package ru.rambler.popcorn.sdk.data.model;

import ru.rambler.kassa.sdk.domain.Item;

public class Location2 implements Item {
	private String shortName;
	private String fullName;

	public String getShortName() {
		return shortName;
	}

	public String getFullName() {
		return fullName;
	}

	public static class LocationBuilder {

		private final Location2 location;

		public LocationBuilder() {
			location = new Location2();
		}

		public LocationBuilder setShortName(String shortName) {
			location.shortName = shortName;

			return this;
		}

		public LocationBuilder setFullName(String fullName) {
			location.fullName = fullName;

			return this;
		}

		public Location2 build() {
			return location;
		}

	}

}
