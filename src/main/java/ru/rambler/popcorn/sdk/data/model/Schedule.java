/*
 * Ties one Venue and one Event2 to their list of Session objects, assembled by ScheduleBuilder and
 * read back through getters. groupByLocation buckets those sessions by location name.
 */
package ru.rambler.popcorn.sdk.data.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.rambler.kassa.sdk.domain.Item;

public class Schedule implements Item {

	private Venue venue;
	private Event2 event;
	private List<Session> sessions;

	public Venue getVenue() {
		return venue;
	}

	public Event2 getEvent() {
		return event;
	}

	public List<Session> getSessions() {
		return sessions;
	}

	/**
	 * Only venue and event are checked; a null or empty session list still counts as complete.
	 */
	public boolean isIncomplete() {
		return venue == null || event == null;
	}

	/**
	 * Needs sessions and each session's location set. Keys keep first-seen order: sessions A
	 * (short name "Hall 1"), B (short name empty, full "VIP") and C ("Hall 1") give {"Hall 1": [A,
	 * C], "VIP": [B]}.
	 */
	public Map<String, List<Session>> groupByLocation() {
		final Map<String, List<Session>> locations = new LinkedHashMap<>();

		for (Session session : sessions) {
			String locationName = session.getLocation().getShortName();

			if (TextUtils.isEmpty(locationName))
				locationName = session.getLocation().getFullName();

			List<Session> locationSessions = locations.get(locationName);

			if (locationSessions == null) {
				locationSessions = new ArrayList<>();

				locations.put(locationName, locationSessions);
			}

			locationSessions.add(session);
		}

		return locations;
	}

	public static class ScheduleBuilder {
		private Schedule schedule;

		public ScheduleBuilder() {
			schedule = new Schedule();
		}

		public ScheduleBuilder setVenue(Venue venue) {
			schedule.venue = venue;

			return this;
		}

		public ScheduleBuilder setEvent(Event2 event) {
			schedule.event = event;

			return this;
		}

		public ScheduleBuilder setSessions(List<Session> sessions) {
			schedule.sessions = sessions;

			return this;
		}

		public Schedule build() {
			return schedule;
		}
	}

}
