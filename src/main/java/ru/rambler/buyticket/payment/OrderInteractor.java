/*
 * Wraps order and payment calls to the ticket API and maps their DTO replies to view objects
 * through DataMapper. Most methods share one path: a service call, then ApiErrorTransformer built
 * with the NetworkStateManager, then one DataMapper method. cancelOrder and convertLiveTicket
 * instead return the service Observable as is. payOrder alone keeps state. It stores its cached
 * Observable and the finished PaymentIntention in PaymentHolder, and it saves payment responses in
 * AppPreferences, so a later call that finds a stored response skips the network.
 */
package ru.rambler.buyticket.payment;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;

import ru.rambler.buyticket.api.ApiErrorTransformer;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.api.service.BuyTicketApiService;
import ru.rambler.buyticket.data.dto.AdditionalGoodsRequest;
import ru.rambler.buyticket.data.dto.AttemptsLeftResponse;
import ru.rambler.buyticket.data.dto.CardRequest;
import ru.rambler.buyticket.data.dto.DataRequest;
import ru.rambler.buyticket.data.dto.OrderInfo2;
import ru.rambler.buyticket.data.dto.OrderResponse;
import ru.rambler.buyticket.data.dto.PaymentResponse;
import ru.rambler.buyticket.data.dto.PhoneRequest;
import ru.rambler.buyticket.data.dto.PromocodeRequest;
import ru.rambler.buyticket.data.dto.StatusResponse;
import ru.rambler.buyticket.data.mapper.DataMapper;
import ru.rambler.buyticket.data.vo.Cart;
import ru.rambler.buyticket.data.vo.Discount;
import ru.rambler.buyticket.data.vo.Reservation2;
import ru.rambler.buyticket.data.vo.Response2;
import ru.rambler.buyticket.data.vo.Ticket2;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.checkout.PaymentHolder;
import ru.rambler.buyticket.presentation.screens.payment.PaymentIntention;
import ru.rambler.buyticket.utils.AppPreferences;
import ru.rambler.buyticket.utils.validation.OrderMapper;
import ru.rambler.kassa.api.model.ErrorResponse;

public class OrderInteractor {

    final DataMapper repository;
    final BuyTicketApiService apiService;
    final AppPreferences utils;
    final NetworkStateManager networkState;
    /**
     * Shared payment state: the cached payOrder Observable and the intention handed over once that
     * stream ends.
     */
    final PaymentHolder orderCache;

    public OrderInteractor(final DataMapper dataRepository, final BuyTicketApiService service, final AppPreferences preferences,
                           final NetworkStateManager state, PaymentHolder orderHolder)
    {
        this.repository = dataRepository;
        this.apiService = service;
        this.utils = preferences;
        this.networkState = state;
        this.orderCache = orderHolder;
    }

    /**
     * Mutates the intention: setTicket on success, or setError on failure. After either outcome
     * the intention is handed to orderCache. This method never resets the cached callback, so
     * later calls return the same stream, including a failed one, until orderCache's callback is
     * replaced or cleared.
     */
    public Observable<Discount> payOrder(final PaymentIntention intention, final String orderId)
    {
        // A payment already in progress is shared instead of being started again.
        Observable<Discount> observable = orderCache.getCallback();
        // On a miss, a new chain is built. getPaymentInfo is read right away, when payOrder runs,
        // because Observable.just takes a value that is already computed. A null result is emitted
        // and is handled in the flatMap below.
        if (observable == null) {
            // A stored payment response is reused; otherwise the payment is posted and its response stored.
            observable = Observable.just(utils.getPaymentInfo(orderId))
                .flatMap(new Func1<PaymentResponse, Observable<PaymentResponse>>() {
                    @Override
                    public Observable<PaymentResponse> call(PaymentResponse paymentResponse) {
                        Observable<PaymentResponse> response;

                        // Only a freshly posted response gets saved; a stored one is passed
                        // through as is.
                        if (paymentResponse != null)
                            response = Observable.just(paymentResponse);
                        else
                            response = apiService.postPayment(OrderMapper.mapPaymentRequest(intention), orderId)
                                    .compose(new ApiErrorTransformer(networkState))
                                    .doOnNext(new Action1<PaymentResponse>() {
                                        @Override
                                        public void call(PaymentResponse response) {
                                            // The save runs before the map to Discount, so the
                                            // response is kept even if mapping then fails.
                                            utils.savePaymentInfo(response);}
                                    });

                        return response;
                    }
                })
                .map(new Func1<PaymentResponse, Discount>() {
                    @Override
                    public Discount call(PaymentResponse paymentResponse) {
                        return repository.mapPaymentResponse(paymentResponse);
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // doOnCompleted does not run after onError, so this path must hand the
                        // intention to orderCache itself.
                        intention.setError(throwable);
                        orderCache.setPaymentPresenter(intention);}
                })
                .doOnNext(new Action1<Discount>() {
                    @Override
                    public void call(Discount discount) {
                        // Runs before doOnCompleted, so the intention already holds the Discount
                        // when it is handed to orderCache.
                        intention.setTicket(discount);}
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        orderCache.setPaymentPresenter(intention);}
                })
                .cache();

            // cache() makes the chain run once, on first subscription, and replays its items or
            // error to every later subscriber. Storing it lets a second payOrder call join the
            // same payment instead of posting again.
            orderCache.setCallback(observable);
        }

        return observable;
    }

    /**
     * Posts the order built from the checkout state. Callers get only the Trip, taken from the
     * mapped Cart through getContact.
     */
    public Observable<Trip> createOrder(final CheckoutState state)
    {
        return apiService.postOrder(OrderMapper.mapOrder(state))
                .compose(new ApiErrorTransformer(networkState))
                .map(new Func1<OrderResponse, Trip>() {
                    @Override
                    public Trip call(OrderResponse orderResponse) {
                        return repository.mapOrderResponse(orderResponse).getContact();
                    }
                });
    }

    /**
     * Sends the goods request for an existing order; like createOrder, it returns only the Trip
     * part of the mapped Cart.
     */
    public Observable<Trip> updateGoodsInfo(final String orderId, final AdditionalGoodsRequest goodsRequest)
    {
        return apiService.putGoodsInfo(goodsRequest, orderId)
                .compose(new ApiErrorTransformer(networkState))
                .map(new Func1<OrderResponse, Trip>() {
                    @Override
                    public Trip call(OrderResponse orderResponse) {
                        return repository.mapOrderResponse(orderResponse).getContact();
                    }
                });
    }

    /**
     * The promo code is wrapped through PromocodeRequest's builder, and the reply is returned as
     * the whole mapped Cart.
     */
    public Observable<Cart> applyPromoCode(final String orderId, final String promoCode)
    {
        return apiService.putPromoCodeInfo(
                    new PromocodeRequest.PromocodeRequestBuilder()
                            .withPromocode(promoCode)
                            .build(),
                    orderId)
                .compose(new ApiErrorTransformer(networkState))
                .map(new Func1<OrderResponse, Cart>() {
                    @Override
                    public Cart call(OrderResponse orderResponse) {
                        return repository.mapOrderResponse(orderResponse);
                    }
                });
    }

    /**
     * Mirror of applyPromoCode, again returning the full mapped Cart.
     */
    public Observable<Cart> removePromoCode(final String orderId)
    {
        return apiService.deletePromocodeFromOrder(orderId)
                .compose(new ApiErrorTransformer(networkState))
                .map(new Func1<OrderResponse, Cart>() {
                    @Override
                    public Cart call(OrderResponse orderResponse) {
                        return repository.mapOrderResponse(orderResponse);
                    }
                });
    }

    /**
     * The flag picks the endpoint: true calls putAddBonus and false calls deleteAddBonus. Because
     * the choice sits inside flatMap, that call is made only on subscription. Both branches share
     * the same error handling and mapping.
     */
    public Observable<Cart> setAddBonus(final String orderId, final boolean addBonus)
    {
        return Observable.just(addBonus)
                .flatMap(new Func1<Boolean, Observable<OrderResponse>>() {
                    @Override
                    public Observable<OrderResponse> call(Boolean addBonus) {
                        if (addBonus)
                            return apiService.putAddBonus(orderId);
                        else
                            return apiService.deleteAddBonus(orderId);
                    }
                })
                .compose(new ApiErrorTransformer(networkState))
                .map(new Func1<OrderResponse, Cart>() {
                    @Override
                    public Cart call(OrderResponse orderResponse) {
                        return repository.mapOrderResponse(orderResponse);
                    }
                });
    }

    /**
     * Not tied to an order id; the attempts-left reply is mapped to Ticket2.
     */
    public Observable<Ticket2> updatePhoneNumber(final String phoneNumber)
    {
        return apiService.putPhoneNumber(
                    new PhoneRequest.PhoneRequestBuilder()
                            .withPhone(phoneNumber)
                            .build())
                .compose(new ApiErrorTransformer(networkState))
                .map(new Func1<AttemptsLeftResponse, Ticket2>() {
                    @Override
                    public Ticket2 call(AttemptsLeftResponse attemptsLeftResponse) {
                        return repository.mapAttemptsLeft(attemptsLeftResponse);
                    }
                });
    }

    /**
     * The caller supplies the DataRequest ready-built; the status reply is mapped to Response2.
     */
    public Observable<Response2> verifyPhoneNumber(final DataRequest dataRequest)
    {
        return apiService.verifyPhoneNumber(dataRequest)
            .compose(new ApiErrorTransformer(networkState))
            .map(new Func1<StatusResponse, Response2>() {
                @Override
                public Response2 call(StatusResponse statusResponse) {
                    return repository.mapStatusResponse(statusResponse);
                }
            });
    }

    /**
     * Same shape as updateGoodsInfo, but with a bonus card request.
     */
    public Observable<Trip> updateBonusCard(final String orderId, final CardRequest cardRequest)
    {
        return apiService.putBonusCardInfo(cardRequest, orderId)
                .compose(new ApiErrorTransformer(networkState))
                .map(new Func1<OrderResponse, Trip>() {
                    @Override
                    public Trip call(OrderResponse orderResponse) {
                        return repository.mapOrderResponse(orderResponse).getContact();
                    }
                });
    }

    public Observable<Reservation2> loadOrderAnalytics(final String orderId)
    {
        return apiService.loadOrderAnalytics(orderId)
                .compose(new ApiErrorTransformer(networkState))
                .map(new Func1<OrderInfo2, Reservation2>() {
                    @Override
                    public Reservation2 call(OrderInfo2 response) {
                        return repository.mapReservation(response);
                    }
                });
    }

    /**
     * No ApiErrorTransformer and no mapping are applied, so subscribers get the service's own
     * errors and ErrorResponse.
     */
    public Observable<ErrorResponse> cancelOrder(final String orderId)
    {
        return apiService.cancelOrder(orderId);
    }

    /**
     * Also skips ApiErrorTransformer; a Void stream carries no usable value, only completion or an
     * error.
     */
    public Observable<Void> convertLiveTicket(final String orderId)
    {
        return apiService.convertLiveTicket(orderId);
    }

}
