/*
 * Rx flatMap step that turns a device Location into a sport schedule request, with an optional
 * sport filter. SportsService.filterSchedule uses it when sport types are already loaded.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import android.location.Location;

import rx.functions.Func1;

final class SportScheduleFunc implements Func1 {
  private final SportsService service;
  private final int sportId;

  private SportScheduleFunc(SportsService service, int sportId) {
    this.service = service;
    this.sportId = sportId;
  }

  public static Func1 create(SportsService service, int sportId) {
    return new SportScheduleFunc(service, sportId);
  }

  @Override
  public Object call(Object o) {
    Location location = (Location) o;
    String sportIdParam = null;

    // A sportId of -1 means no sport filter, so a null parameter is sent; for example, 7 becomes
    // "7".
    if (sportId != -1) {
      sportIdParam = String.valueOf(sportId);
    }

    // The lookup is issued for the latitude and longitude of the emitted Location; the second
    // argument is always null here.
    return service.apiService.getSportSchedule(
            sportIdParam,
            null,
            location.getLatitude(),
            location.getLongitude());
  }
}
