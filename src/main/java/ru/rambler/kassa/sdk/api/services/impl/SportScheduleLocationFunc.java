/*
 * Rx flatMap step that SportsService.fetchSchedules uses to turn each emitted Location into a
 * sport schedule request for that position. An optional sport filter is added when one is given.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import android.location.Location;

import rx.functions.Func1;

final class SportScheduleLocationFunc implements Func1 {
  private final SportsService service;
  private final int sportId;

  private SportScheduleLocationFunc(SportsService service, int sportId) {
    this.service = service;
    this.sportId = sportId;
  }

  public static Func1 create(SportsService service, int sportId) {
    return new SportScheduleLocationFunc(service, sportId);
  }

  @Override
  public Object call(Object o) {
    Location location = (Location) o;
    String sportIdParam = null;

    // -1 stands for all sports and sends a null filter; any other id, for example 12, is sent as
    // the string "12".
    if (sportId != -1) {
      sportIdParam = String.valueOf(sportId);
    }

    // Returns the request observable itself, so flatMap subscribes to it and emits its response.
    return service.apiService.getSportSchedule(
            sportIdParam,
            null,
            location.getLatitude(),
            location.getLongitude());
  }
}
