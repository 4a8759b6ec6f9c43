/*
 * Declares the Retrofit HTTP endpoints under the v11 API. Each call returns an RxJava Observable
 * that carries a parsed DTO. Most lookups come in overload pairs on the same path: one version
 * locates the user by a city_id query and the other by lat/lng coordinates. Only the query names
 * of the overload actually called go into the URL, so a request never has both forms. Schedule,
 * search, section, favorite and bonus calls all follow this one pattern of path plus query
 * parameters.
 */
package ru.rambler.popcorn.sdk.data.api;

import rx.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import ru.rambler.kassa.api.model.ErrorResponse;
import ru.rambler.popcorn.sdk.data.dto.bonus.BalanceDto;
import ru.rambler.popcorn.sdk.data.dto.bonus.BonusDto;
import ru.rambler.popcorn.sdk.data.dto.bonus.PromoCodeDto;
import ru.rambler.popcorn.sdk.data.dto.banner.BannerDto2;
import ru.rambler.popcorn.sdk.data.dto.block.BlockListDto;
import ru.rambler.popcorn.sdk.data.dto.config.ColorConfig;
import ru.rambler.popcorn.sdk.data.dto.param.TypeValueDto;
import ru.rambler.popcorn.sdk.data.dto.schedule.event.EventScheduleDto;
import ru.rambler.popcorn.sdk.data.dto.schedule.movie.MovieScheduleDto;
import ru.rambler.popcorn.sdk.data.dto.schedule.place.ScheduleListDto;
import ru.rambler.popcorn.sdk.data.dto.search.SearchResponseDto;
import ru.rambler.popcorn.sdk.data.dto.section.SectionListDto;
import ru.rambler.popcorn.sdk.data.dto.types.TypesDto;
import ru.rambler.popcorn.sdk.domain.data.PromoCode;

public interface ApiService {
    @GET("v11/configuration")
    Observable<ColorConfig> getColorConfiguration();

    /**
     * Same path as getColorConfiguration, but sent as HEAD, so the result is the raw Response with
     * no body and the caller reads only the status and headers.
     */
    @HEAD("v11/configuration")
    Observable<Response<Void>> checkColorConfiguration();

    /**
     * Contacts are looked up only by coordinates; there is no city_id overload.
     */
    @GET("v11/contacts")
    Observable<List<TypeValueDto>> getContacts(@Query("lat") double lat,
                                        @Query("lng") double lng);

    /**
     * Both overloads hit the same path and differ only in which query parameters they send.
     */
    @GET("v11/creationtypes")
    Observable<TypesDto> getCotegory(@Query("city_id") int cityId);

    @GET("v11/creationtypes")
    Observable<TypesDto> getCotegory(@Query("lat") double lat,
                              @Query("lng") double lng);


    @GET("v11/search/popular")
    Observable<SearchResponseDto> getPopularSearchTags(@Query("city_id") int cityId);

    @GET("v11/search/popular")
    Observable<SearchResponseDto> getPopularSearchTags(@Query("lat") double lat,
                                                @Query("lng") double lng);

    /**
     * Retrofit URL-encodes the search text as the value of the text query parameter.
     */
    @GET("v11/search/creationsandplaces")
    Observable<SearchResponseDto> getMoviesAndCinemas(@Query("text") String text,
                                               @Query("city_id") int cityId);

    @GET("v11/search/creationsandplaces")
    Observable<SearchResponseDto> getMoviesAndCinemas(@Query("text") String text,
                                               @Query("lat") double lat,
                                               @Query("lng") double lng);

    @GET("v11/banner/getmainbanner")
    Observable<BannerDto2> getBanner();

    @GET("v11/featured")
    Observable<ScheduleListDto> getFeatured(@Query("lat") double lat,
                                     @Query("lng") double lng);

    /**
     * Movie schedules send the start as "date", while the concert, performance and event schedules
     * send "date_from", so keep each query name when editing these methods.
     */
    @GET("v11/schedule/movie/{id}")
    Observable<EventScheduleDto> getMovieSchedules(@Path("id") long movieId,
                                            @Query("lat") double lat,
                                            @Query("lng") double lng,
                                            @Query("date") String from,
                                            @Query("need_details") boolean full);

    /**
     * need_details is sent as the literal true or false that the full argument holds.
     */
    @GET("v11/schedule/concert/{id}")
    Observable<EventScheduleDto> getConcertSchedules(@Path("id") long concertId,
                                              @Query("lat") double lat,
                                              @Query("lng") double lng,
                                              @Query("date_from") String from,
                                              @Query("need_details") boolean full);

    @GET("v11/schedule/performance/{id}")
    Observable<EventScheduleDto> getPerformanceSchedules(@Path("id") long performanceId,
                                                  @Query("lat") double lat,
                                                  @Query("lng") double lng,
                                                  @Query("date_from") String from,
                                                  @Query("need_details") boolean full);

    @GET("v11/schedule/event/{id}")
    Observable<EventScheduleDto> getEventSchedules(@Path("id") long eventId,
                                            @Query("lat") double lat,
                                            @Query("lng") double lng,
                                            @Query("date_from") String from,
                                            @Query("need_details") boolean full);

    /**
     * Place schedules for concert halls, theatres and cinemas take only the place id and a start
     * date, with no coordinates.
     */
    @GET("v11/schedule/concerthall/{id}")
    Observable<MovieScheduleDto> getConcertHallSchedules(@Path("id") long concertHallId,
                                                  @Query("date_from") String from);

    @GET("v11/schedule/theatre/{id}")
    Observable<MovieScheduleDto> getTheatreSchedules(@Path("id") long theatreId,
                                              @Query("date_from") String from);

    /**
     * Unlike the other place schedules, the cinema schedule uses the "date" query name.
     */
    @GET("v11/schedule/cinema/{id}")
    Observable<MovieScheduleDto> getCinemaSchedules(@Path("id") long cinemaId,
                                             @Query("date") String from);

    /**
     * eventType is put into the path segment, so the endpoint chosen depends on the string passed
     * in; getPlaces uses the same template but parses a BlockListDto instead.
     */
    @GET("v11/{type}")
    Observable<SectionListDto> getEvents(@Path("type") String eventType, @Query("city_id") int cityId);

    @GET("v11/{type}")
    Observable<SectionListDto> getEvents(@Path("type") String eventType,
                                  @Query("lat") double lat,
                                  @Query("lng") double lng);


    /**
     * Retrofit repeats the timeRanges parameter once for each list element, so ["a", "b"] becomes
     * timeRanges=a&timeRanges=b, and an empty list sends no timeRanges at all.
     */
    @GET("v11/movies")
    Observable<SectionListDto> getMovies(@Query("city_id") int cityId,
                                  @Query("timeRanges") List<String> timeRanges);

    @GET("v11/movies")
    Observable<SectionListDto> getMovies(@Query("lat") double lat,
                                  @Query("lng") double lng,
                                  @Query("timeRanges") List<String> timeRanges);

    /**
     * Same "v11/{type}" template as getEvents, so the response type decides which DTO shape is
     * expected for a given type string.
     */
    @GET("v11/{type}")
    Observable<BlockListDto> getPlaces(@Path("type") String eventType, @Query("city_id") int cityId);

    @GET("v11/{type}")
    Observable<BlockListDto> getPlaces(@Path("type") String eventType,
                                @Query("lat") double lat,
                                @Query("lng") double lng);

    /**
     * Adds the place to favorites with a PUT; the reply body is parsed as ErrorResponse, and
     * deleteFavoritePlaces does the same with DELETE.
     */
    @PUT("v11/favoriteplaces/{placeId}")
    Observable<ErrorResponse> putFavoritePlaces(@Path("placeId") int placeId);

    @DELETE("v11/favoriteplaces/{placeId}")
    Observable<ErrorResponse> deleteFavoritePlaces(@Path("placeId") int placeId);

    @GET("v11/bonus/targetactions")
    Observable<List<BonusDto>> getBonusTargetActions();

    @GET("v11/bonus/balance")
    Observable<BalanceDto> getBalance();

    /**
     * A POST with no request body; the server returns the generated code as a PromoCodeDto.
     */
    @POST("v11/promocode/generateforbonusaccount")
    Observable<PromoCodeDto> getReferralCode();

    /**
     * promotionId is boxed, and Retrofit leaves out a query parameter whose value is null.
     */
    @GET("v11/FirstInstallPromocode")
    Observable<PromoCode> getSberbankPromo(@Query("promotionId") Long promotionId);

}
