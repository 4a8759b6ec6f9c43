/*
 * Groups a venue, an Event3 location and a list of Ticket3 showtimes, set through Builder and read
 * through getters.
 */
package ru.rambler.buyticket.data.vo;

import java.util.List;

/**
 * Информация о событии
 */
public class Event2 implements DataObject {

  private Venue venue;
  private Event3 location;
  private List<Ticket3> showtimes;

  public Venue getVenue() {
    return venue;
  }

  public Event3 getLocation() {
    return location;
  }

  public List<Ticket3> getShowtimes() {
    return showtimes;
  }

  public static class Builder {
    /**
     * build hands out this instance itself, and the list passed to setShowtimes is stored as the
     * same reference.
     */
    private Event2 event = new Event2();

    public Builder setVenue(Venue venue) {
      event.venue = venue;
      return this;
    }

    public Builder setLocation(Event3 location) {
      event.location = location;
      return this;
    }

    public Builder setShowtimes(List<Ticket3> showtimes) {
      event.showtimes = showtimes;
      return this;
    }

    public Event2 build() {
      return event;
    }
  }
}
