/*
 * Retrofit interface with a single v4 endpoint that returns the current city as a CityDto.
 */
package ru.rambler.popcorn.sdk.data.api;

import rx.Observable;

import retrofit2.http.GET;

import ru.rambler.popcorn.sdk.data.dto.CityDto;

public interface SampleApi {

    @GET("v4/cities/current")
    Observable<CityDto> getCityByIp();
}
