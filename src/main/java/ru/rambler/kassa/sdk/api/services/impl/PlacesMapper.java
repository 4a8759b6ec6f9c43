package ru.rambler.kassa.sdk.api.services.impl;

import f.c.f_2;

import ru.rambler.kassa.sdk.domain.dto.SectionPlacesDto;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;

/**
 * Adapts DtoMapper.toSectionPlaces to the untyped function interface; the input must be a
 * SectionPlacesDto or the cast throws ClassCastException.
 */
final class PlacesMapper implements f_2 {

  private final DtoMapper converter;


  private PlacesMapper(DtoMapper converter) {this.converter = converter;}

  public static f_2 create(DtoMapper converter) {
    return new PlacesMapper(converter);
  }

  @Override
  public Object call(Object data) {
    return converter.toSectionPlaces((SectionPlacesDto) data);
  }
}
