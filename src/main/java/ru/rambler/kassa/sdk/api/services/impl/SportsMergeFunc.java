/*
 * Zip function that combines the sport types list and the schedule list into one summary through
 * the service's OrderSummaryMapper and context, for the requested sportId.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import java.util.List;

import rx.functions.Func2;

final class SportsMergeFunc implements Func2 {
  private final SportsService service;
  private final int sportId;

  private SportsMergeFunc(SportsService service, int sportId) {
    this.service = service;
    this.sportId = sportId;
  }

  public static Func2 create(SportsService service, int sportId) {
    return new SportsMergeFunc(service, sportId);
  }

  @Override
  public Object call(Object o, Object o2) {
    // zipWith passes the sport types first (o) and the schedules second (o2), so the arguments are
    // swapped here to give buildSummary the schedules before the types.
    return service.locationHelper.buildSummary(service.context, (List)o2, (List)o, sportId);
  }
}
