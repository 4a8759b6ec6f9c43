/*
 * Adapts DtoMapper.toSectionPlaces to an RxJava Func1 for use in map(); call casts its input to
 * SectionPlacesDto, so any other type throws ClassCastException.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import rx.functions.Func1;

import ru.rambler.kassa.sdk.domain.dto.SectionPlacesDto;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;

final class PlacesMapper implements Func1 {

  private final DtoMapper converter;


  private PlacesMapper(DtoMapper converter) {this.converter = converter;}

  public static Func1 create(DtoMapper converter) {
    return new PlacesMapper(converter);
  }

  @Override
  public Object call(Object data) {
    return converter.toSectionPlaces((SectionPlacesDto) data);
  }
}
