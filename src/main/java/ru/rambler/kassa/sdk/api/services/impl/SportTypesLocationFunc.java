/*
 * Rx flatMap step that SportsService.fetchSportTypes uses to turn each emitted Location into a
 * request for the sport types available near those coordinates.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import android.location.Location;

import rx.functions.Func1;

final class SportTypesLocationFunc implements Func1 {
  private final SportsService service;

  private SportTypesLocationFunc(SportsService service) {
    this.service = service;
  }

  public static Func1 create(SportsService service) {
    return new SportTypesLocationFunc(service);
  }

  @Override
  public Object call(Object o) {
    // The upstream must emit android.location.Location values, or the cast throws.
    Location location = (Location) o;

    return service.apiService.getSportTypes(location.getLatitude(),
            location.getLongitude());
  }
}
