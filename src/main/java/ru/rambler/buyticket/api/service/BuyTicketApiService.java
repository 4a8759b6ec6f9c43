/*
 * Declares the ticket-booking HTTP API as a Retrofit interface. Each method maps to one relative
 * endpoint under the v11 prefix and returns an RxJava Observable that performs the request on
 * subscription and emits the decoded body. Order-level methods address an order by its key as a
 * path segment.
 */
package ru.rambler.buyticket.api.service;

import rx.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import ru.rambler.buyticket.data.seats.bonuscards.AddBonusCardDto;
import ru.rambler.buyticket.data.seats.bonuscards.BonusCardsDto;
import ru.rambler.buyticket.data.seats.concessions.ConcessionRootDto;
import ru.rambler.buyticket.data.dto.AdditionalGoodsRequest;
import ru.rambler.buyticket.data.dto.AttemptsLeftResponse;
import ru.rambler.buyticket.data.dto.BookingRequest;
import ru.rambler.buyticket.data.dto.CardRequest;
import ru.rambler.buyticket.data.dto.ContactInfo;
import ru.rambler.buyticket.data.dto.DataRequest;
import ru.rambler.buyticket.data.dto.FansGroup;
import ru.rambler.buyticket.data.dto.Hall;
import ru.rambler.buyticket.data.dto.HallLevel;
import ru.rambler.buyticket.data.dto.OrderInfo2;
import ru.rambler.buyticket.data.dto.OrderResponse;
import ru.rambler.buyticket.data.dto.PaymentRequest;
import ru.rambler.buyticket.data.dto.PaymentResponse;
import ru.rambler.buyticket.data.dto.PhoneRequest;
import ru.rambler.buyticket.data.dto.PromocodeRequest;
import ru.rambler.buyticket.data.dto.SessionResponse;
import ru.rambler.buyticket.data.dto.StatusResponse;
import ru.rambler.kassa.api.model.ErrorResponse;

public interface BuyTicketApiService {

    @GET("v11/sessioninfo")
    Observable<SessionResponse> getSessionInfo(@Query("session_id") long sessionId);

    /**
     * Uses the same endpoint as getLevelScheme but sends the fans-group query and decodes a whole
     * hall. Retrofit omits a query parameter whose value is null, so a null fansGroupId sends only
     * session_id.
     */
    @GET("v11/hallscheme")
    Observable<Hall> getHallScheme(@Query("session_id") long sessionId, @Query("authorizedfansgroupid") String fansGroupId);

    /**
     * Same endpoint with a level_id query instead; the response is decoded as a single level
     * rather than a hall.
     */
    @GET("v11/hallscheme")
    Observable<HallLevel> getLevelScheme(@Query("session_id") long sessionId, @Query("level_id") String levelId);

    @POST("v11/order")
    Observable<OrderResponse> postOrder(@Body BookingRequest bookingRequest);

    /**
     * Declared with Void, so only completion or error matters and no body is decoded.
     */
    @DELETE("v11/order/{orderKey}/liveticket")
    Observable<Void> convertLiveTicket(@Path("orderKey") String orderKey);

    @DELETE("v11/order/{order_key}")
    Observable<ErrorResponse> cancelOrder(@Path("order_key") String order_key);

    @PUT("v11/order/{orderKey}/additionalgoods")
    Observable<OrderResponse> putGoodsInfo(@Body AdditionalGoodsRequest additionalGoodsRequest, @Path("orderKey") String orderKey);

    @PUT("v11/account/phone")
    Observable<AttemptsLeftResponse> putPhoneNumber(@Body PhoneRequest phoneNumber);

    @POST("v11/account/phone/verify")
    Observable<StatusResponse> verifyPhoneNumber(@Body DataRequest verificationCode);

    @POST("v11/order/{orderKey}/payment")
    Observable<PaymentResponse> postPayment(@Body PaymentRequest paymentRequest, @Path("orderKey") String orderKey);

    @POST("v11/checkfan")
    Observable<FansGroup> checkfan(@Body List<ContactInfo> users);

    @DELETE("v11/order/{orderKey}/promocode")
    Observable<OrderResponse> deletePromocodeFromOrder(@Path("orderKey") String orderKey);

    @DELETE("v11/order/{orderKey}/bonus")
    Observable<OrderResponse> deleteAddBonus(@Path("orderKey") String orderKey);

    /**
     * Takes no body; the order key in the path is the only input.
     */
    @PUT("v11/order/{orderKey}/bonus")
    Observable<OrderResponse> putAddBonus(@Path("orderKey") String orderKey);

    @PUT ("v11/order/{orderKey}/promocode")
    Observable<OrderResponse> putPromoCodeInfo(@Body PromocodeRequest promoCode, @Path("orderKey") String orderKey);

    /**
     * The path is fixed and the order key travels in the query string, unlike the other order
     * methods.
     */
    @GET(value = "v11/order/OrderPromoMetrics")
    Observable<OrderInfo2> loadOrderAnalytics(@Query("order_key") String orderKey);

    @DELETE("v11/order/{orderKey}/bonuscard")
    Observable<OrderResponse> deleteBonusCardInfo(@Path("orderKey") String orderKey);

    @PUT ("v11/order/{orderKey}/bonuscard")
    Observable<OrderResponse> putBonusCardInfo(@Body CardRequest cardRequest, @Path("orderKey") String orderKey);

    @GET("v11/concessions")
    Observable<ConcessionRootDto> getConcessions(@Query("session_id") long sessionId);

    /**
     * The combo-set flag is fixed in the relative URL and Retrofit appends session_id to it, so
     * the request carries both parameters.
     */
    @GET("v11/concessions?include_combo_sets=true")
    Observable<ConcessionRootDto> getGoods(@Query("session_id") long sessionId);

    /**
     * This call, removeBonusCard and setBonusCardDefault decode their reply as ErrorResponse,
     * while getBonusCards returns the card list.
     */
    @POST("v11/bonuscard")
    Observable<ErrorResponse> addBonusCard(@Body AddBonusCardDto addBonusCardDto);

    @GET("v11/bonuscard")
    Observable<BonusCardsDto> getBonusCards();

    @DELETE("v11/bonuscard/{id}")
    Observable<ErrorResponse> removeBonusCard(@Path("id") String id);

    @PATCH("v11/bonuscard/{id}/setdefault")
    Observable<ErrorResponse> setBonusCardDefault(@Path("id") String id);

}
