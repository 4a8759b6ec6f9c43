/*
 * Rx mapping step for SportsService.filterSchedule. It maps a fresh SportsDto to schedule entries
 * and builds the summary with the sport types captured when it was created.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import java.util.List;

import ru.rambler.kassa.sdk.domain.dto.SportsDto;
import rx.functions.Func1;

final class SportsResultFunc implements Func1{
  private final SportsService service;
  /**
   * Holds the sport types list passed to create, not schedule entries; it is reused for every
   * emitted response.
   */
  private final List schedules;
  private final int sportId;

  private SportsResultFunc(SportsService service, List sportTypes, int sportId) {
    this.service = service;
    this.schedules = sportTypes;
    this.sportId = sportId;
  }

  public static Func1 create(SportsService service, List lastSportTypes, int sportId) {
    return new SportsResultFunc(service, lastSportTypes, sportId);
  }

  @Override
  public Object call(Object o) {
    SportsDto sportsDto = (SportsDto) o;
    // Argument order matches SportsMergeFunc: the mapped schedules first, then the stored sport
    // types, then the sport id.
    return service.locationHelper.buildSummary(service.context, service.domainService.toSports(sportsDto), schedules, sportId);
  }
}
