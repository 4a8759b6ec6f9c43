/*
 * Declares the Retrofit endpoints of the ticket backend, each returning an RxJava Observable of a
 * DTO, with the HTTP verb and path taken from the annotation and each parameter mapped to the
 * request. Catalogue and listing calls pass lat and lng as query parameters, schedule calls put
 * the event or place id in the path, and ticket calls are keyed by an order key. Callers such as
 * BannerLoader add error handling, retry and mapping on top of these observables.
 */
package ru.rambler.kassa.sdk.api.services;

import rx.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import ru.rambler.buyticket.data.dto.CardList;
import ru.rambler.buyticket.data.dto.ChangeEmailRequest;
import ru.rambler.kassa.sdk.domain.dto.BannerDto;
import ru.rambler.kassa.sdk.domain.dto.CityDto;
import ru.rambler.kassa.sdk.domain.dto.CityListDto;
import ru.rambler.kassa.sdk.domain.dto.RefundTicketDto;
import ru.rambler.kassa.sdk.domain.dto.RemoveTicketDto;
import ru.rambler.kassa.sdk.domain.dto.ScheduleEventsDto;
import ru.rambler.kassa.sdk.domain.dto.SchedulePlacesDto;
import ru.rambler.kassa.sdk.domain.dto.SchedulesDto;
import ru.rambler.kassa.sdk.domain.dto.SearchResultsDto;
import ru.rambler.kassa.sdk.domain.dto.SectionEventsDto;
import ru.rambler.kassa.sdk.domain.dto.SectionPlacesDto;
import ru.rambler.kassa.sdk.domain.dto.SportTypesDto;
import ru.rambler.kassa.sdk.domain.dto.SportsDto;
import ru.rambler.kassa.sdk.domain.dto.TicketActivationDto;
import ru.rambler.kassa.sdk.domain.dto.TicketsDto;

public interface ApiService {

  @GET("v11/cities")
  Observable<CityListDto> getCities();

  /**
   * The free text and both coordinates travel as query parameters; each double is written in its
   * string form, so lat 55.5 becomes lat=55.5.
   */
  @GET("v11/search")
  Observable<SearchResultsDto> getSearchResults(@Query("text") String searchQuery,
                                       @Query("lat") double lat, @Query("lng") double lng);

  @GET("v11/cities/current")
  Observable<CityDto> getCityByIp();

  @GET("v11/movies")
  Observable<SectionEventsDto> getMovies(@Query("lat") double lat, @Query("lng") double lng,
                                 @Query("timeRanges")
                                 List<String> timeRanges);

  @GET("v11/cinemas")
  Observable<SectionPlacesDto> getCinemas(@Query("lat") double lat, @Query("lng") double lng);

  @GET("v11/performances")
  Observable<SectionEventsDto> getPerformances(@Query("lat") double lat, @Query("lng") double lng);

  @GET("v11/theaters")
  Observable<SectionPlacesDto> getTheatres(@Query("lat") double lat, @Query("lng") double lng);

  @GET("v11/concerts")
  Observable<SectionEventsDto> getConcerts(@Query("lat") double lat, @Query("lng") double lng);

  @GET("v11/concerthalls")
  Observable<SectionPlacesDto> getConcertHalls(@Query("lat") double lat, @Query("lng") double lng);

  @GET("v11/featured")
  Observable<SchedulesDto> getFeatured(@Query("lat") double lat, @Query("lng") double lng);

  @GET("v11/now")
  Observable<SchedulesDto> getNow(@Query("lat") double lat, @Query("lng") double lng);

  /**
   * This movie schedule sends its day as "date", while the concert, concert hall, performance and
   * theatre schedules below send it as "date_from".
   */
  @GET("v11/schedule/movie/{id}")
  Observable<SchedulePlacesDto> getMovieSchedules(@Path("id") long event,
                                         @Query("lat") double lat, @Query("lng") double lng,
                                         @Query("date") String forDate,
                                         @Query("need_details") boolean needDetails);

  /**
   * The cinema schedule takes no coordinates, unlike every other schedule call here.
   */
  @GET("v11/schedule/cinema/{id}")
  Observable<ScheduleEventsDto> getCinemaSchedules(@Path("id") long place,
                                          @Query("date") String forDate,
                                          @Query("need_details") boolean needDetails);

  @GET("v11/schedule/concert/{id}")
  Observable<SchedulePlacesDto> getConcertSchedules(@Path("id") long event,
                                           @Query("lat") double lat, @Query("lng") double lng,
                                           @Query("date_from") String forDate,
                                           @Query("need_details") boolean needDetails);

  @GET("v11/schedule/concerthall/{id}")
  Observable<ScheduleEventsDto> getConcertHallSchedules(@Path("id") long place,
                                               @Query("lat") double lat, @Query("lng") double lng,
                                               @Query("date_from") String forDate,
                                               @Query("need_details") boolean needDetails);

  @GET("v11/schedule/performance/{id}")
  Observable<SchedulePlacesDto> getPerformanceSchedules(@Path("id") long event,
                                               @Query("lat") double lat, @Query("lng") double lng,
                                               @Query("date_from") String forDate,
                                               @Query("need_details") boolean needDetails);

  @GET("v11/schedule/theatre/{id}")
  Observable<ScheduleEventsDto> getTheatreSchedules(@Path("id") long place,
                                           @Query("lat") double lat, @Query("lng") double lng,
                                           @Query("date_from") String forDate,
                                           @Query("need_details") boolean needDetails);

  @GET("v11/sports")
  Observable<SportTypesDto> getSportTypes(@Query("lat") double lat, @Query("lng") double lng);

  /**
   * The sport schedule has no id in the path and is narrowed only by the sport and tournament
   * query values; Retrofit leaves out a query parameter whose value is null.
   */
  @GET("v11/schedule/sport")
  Observable<SportsDto> getSportSchedule(@Query("sport") String sportType, @Query("tournament") String tournamentType,
                                @Query("lat") double lat, @Query("lng") double lng);

  @GET("v11/banner/getmainbanner")
  Observable<BannerDto> getBanner();

  @GET("v11/paymentcards")
  Observable<CardList> getStoredCards();

  @HTTP(method = "DELETE", path = "v11/paymentcards", hasBody = true)
  Observable<CardList> removeUserStoredCard(@Body List<String> storedCard);

  @GET("v11/tickets")
  Observable<TicketsDto> getTickets(@Query("order_key") String orderKey);

  /**
   * Removal sends the order key as a query parameter on a DELETE with no body.
   */
  @DELETE("v11/tickets")
  Observable<RemoveTicketDto> removeTicket(@Query("order_key") String orderKey);

  /**
   * Activation puts the order key in the URL path, whereas the other ticket calls pass it as the
   * order_key query value.
   */
  @POST("v11/activateticket/{orderKey}")
  Observable<TicketActivationDto> activateTicket(@Path("orderKey") String orderKey);

  @POST("v11/refund")
  Observable<RefundTicketDto> refundTicket(@Query("order_key") String orderKey);

  /**
   * Attaching tickets posts a ChangeEmailRequest as the request body and returns the resulting
   * ticket list.
   */
  @POST("v11/tickets/attachtickets")
  Observable<TicketsDto> addBonusTicket(@Body ChangeEmailRequest request);
}
