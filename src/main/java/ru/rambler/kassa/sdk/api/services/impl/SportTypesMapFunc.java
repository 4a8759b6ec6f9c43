/*
 * Rx mapping step applied at the end of SportsService.fetchSportTypes; it turns a SportTypesDto
 * response into the domain sport type list through the DtoMapper.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import ru.rambler.kassa.sdk.domain.dto.SportTypesDto;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;
import rx.functions.Func1;

final class SportTypesMapFunc implements Func1 {
  private final DtoMapper domainService;

  private SportTypesMapFunc(DtoMapper domainService) {
    this.domainService = domainService;
  }

  public static Func1 create(DtoMapper domainService) {
    return new SportTypesMapFunc(domainService);
  }

  @Override
  public Object call(Object o) {
    // The cast requires a SportTypesDto, which is what the sport types request emits.
    return domainService.toSportTypes((SportTypesDto) o);
  }
}
