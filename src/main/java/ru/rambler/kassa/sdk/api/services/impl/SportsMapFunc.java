/*
 * Rx mapping step applied at the end of SportsService.fetchSchedules; it turns a SportsDto
 * response into schedule entries through the DtoMapper.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import ru.rambler.kassa.sdk.domain.dto.SportsDto;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;
import rx.functions.Func1;

final class SportsMapFunc implements Func1{
  private final DtoMapper domainService;

  private SportsMapFunc(DtoMapper domainService) {
    this.domainService = domainService;
  }

  public static Func1 create(DtoMapper domainService) {
    return new SportsMapFunc(domainService);
  }

  @Override
  public Object call(Object o) {
    // The cast fails with ClassCastException if the upstream emits anything other than a
    // SportsDto.
    return domainService.toSports((SportsDto) o);
  }
}
