package ru.rambler.buyticket.payment;

import f.c.a_2;
import f.c.b_2;
import f.c.f_2;
import f.d_2;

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
import ru.rambler.buyticket.utils.request.RequestMapper;
import ru.rambler.kassa.api.model.ErrorResponse;

/**
 * Order and payment calls: each result is mapped from a DTO and most go through
 * ApiErrorTransformer.
 */
public class OrderInteractor {

    final DataMapper repository;
    final BuyTicketApiService apiService;
    final AppPreferences utils;
    final NetworkStateManager networkState;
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
     * Repeated calls while a payment is cached in orderCache return that same stream, ignoring new
     * arguments.
     */
    public d_2<Discount> payOrder(final PaymentIntention intention, final String orderId)
    {
        // A payment already in progress is shared instead of being started again.
        d_2<Discount> observable = orderCache.getCallback();
        if (observable == null) {
            // A stored payment response is reused; otherwise the payment is posted and its response stored.
            observable = d_2.a(utils.getPaymentInfo(orderId))
                .d(new f_2<PaymentResponse, d_2<PaymentResponse>>() {
                    @Override
                    public d_2<PaymentResponse> call(PaymentResponse paymentResponse) {
                        d_2<PaymentResponse> response;

                        // A stored response for this order skips the network call, so paying again
                        // does not post a second payment.
                        if (paymentResponse != null)
                            response = d_2.a(paymentResponse);
                        else
                            response = apiService.postPayment(RequestMapper.fromPaymentIntention(intention), orderId)
                                    .a(new ApiErrorTransformer(networkState))
                                    .b(new b_2<PaymentResponse>() {
                                        @Override
                                        public void call(PaymentResponse response) {
                                            // Stored before mapping, so even if mapping fails
                                            // later a retry reuses this response.
                                            utils.savePaymentInfo(response);}
                                    });

                        return response;
                    }
                })
                .f(new f_2<PaymentResponse, Discount>() {
                    @Override
                    public Discount call(PaymentResponse paymentResponse) {
                        return repository.mapPayment(paymentResponse);
                    }
                })
                .a(new b_2<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failure is recorded on the intention and handed to the holder, so the
                        // screen can show it after re-attaching.
                        intention.setError(throwable);
                        orderCache.setPaymentPresenter(intention);}
                })
                .b(new b_2<Discount>() {
                    @Override
                    public void call(Discount discount) {
                        intention.setTicket(discount);}
                })
                .a(new a_2() {
                    // Runs on completion only; error and success paths each hand the intention to
                    // the holder separately.
                    @Override
                    public void call() {
                        orderCache.setPaymentPresenter(intention);}
                })
                .e();

            // Cached before anyone subscribes, so a second caller shares the pending payment
            // instead of starting one.
            orderCache.setCallback(observable);
        }

        return observable;
    }

    public d_2<Trip> createOrder(final CheckoutState state)
    {
        return apiService.postOrder(RequestMapper.fromCheckoutState(state))
                .a(new ApiErrorTransformer(networkState))
                .f(new f_2<OrderResponse, Trip>() {
                    @Override
                    public Trip call(OrderResponse orderResponse) {
                        return repository.mapOrder(orderResponse).getTrip();
                    }
                });
    }

    public d_2<Trip> updateGoodsInfo(final String orderId, final AdditionalGoodsRequest goodsRequest)
    {
        return apiService.putGoodsInfo(goodsRequest, orderId)
                .a(new ApiErrorTransformer(networkState))
                .f(new f_2<OrderResponse, Trip>() {
                    @Override
                    public Trip call(OrderResponse orderResponse) {
                        return repository.mapOrder(orderResponse).getTrip();
                    }
                });
    }

    public d_2<Cart> applyPromoCode(final String orderId, final String promoCode)
    {
        // Unlike the other order calls, this one skips ApiErrorTransformer, so errors arrive as
        // raw exceptions.
        return apiService.putPromoCodeInfo(
                    new PromocodeRequest.PromocodeRequestBuilder()
                            .withPromocode(promoCode)
                            .build(),
                    orderId)
                .f(new f_2<OrderResponse, Cart>() {
                    @Override
                    public Cart call(OrderResponse orderResponse) {
                        return repository.mapOrder(orderResponse);
                    }
                });
    }

    public d_2<Cart> removePromoCode(final String orderId)
    {
        return apiService.deletePromocodeFromOrder(orderId)
                .a(new ApiErrorTransformer(networkState))
                .f(new f_2<OrderResponse, Cart>() {
                    @Override
                    public Cart call(OrderResponse orderResponse) {
                        return repository.mapOrder(orderResponse);
                    }
                });
    }

    public d_2<Cart> setAddBonus(final String orderId, final boolean addBonus)
    {
        // The flag picks PUT or DELETE; both return the updated order.
        return d_2.a(addBonus)
                .d(new f_2<Boolean, d_2<OrderResponse>>() {
                    @Override
                    public d_2<OrderResponse> call(Boolean addBonus) {
                        if (addBonus)
                            return apiService.putAddBonus(orderId);
                        else
                            return apiService.deleteAddBonus(orderId);
                    }
                })
                .a(new ApiErrorTransformer(networkState))
                .f(new f_2<OrderResponse, Cart>() {
                    @Override
                    public Cart call(OrderResponse orderResponse) {
                        return repository.mapOrder(orderResponse);
                    }
                });
    }

    public d_2<Ticket2> updatePhoneNumber(final String phoneNumber)
    {
        return apiService.putPhoneNumber(
                    new PhoneRequest.PhoneRequestBuilder()
                            .withPhone(phoneNumber)
                            .build())
                .a(new ApiErrorTransformer(networkState))
                .f(new f_2<AttemptsLeftResponse, Ticket2>() {
                    @Override
                    public Ticket2 call(AttemptsLeftResponse attemptsLeftResponse) {
                        return repository.mapAttemptsLeft(attemptsLeftResponse);
                    }
                });
    }

    public d_2<Response2> verifyPhoneNumber(final DataRequest dataRequest)
    {
        return apiService.verifyPhoneNumber(dataRequest)
            .a(new ApiErrorTransformer(networkState))
            .f(new f_2<StatusResponse, Response2>() {
                @Override
                public Response2 call(StatusResponse statusResponse) {
                    return repository.mapStatus(statusResponse);
                }
            });
    }

    public d_2<Trip> updateBonusCard(final String orderId, final CardRequest cardRequest)
    {
        return apiService.putBonusCardInfo(cardRequest, orderId)
                .a(new ApiErrorTransformer(networkState))
                .f(new f_2<OrderResponse, Trip>() {
                    @Override
                    public Trip call(OrderResponse orderResponse) {
                        return repository.mapOrder(orderResponse).getTrip();
                    }
                });
    }

    public d_2<Reservation2> loadOrderAnalytics(final String orderId)
    {
        return apiService.loadOrderAnalytics(orderId)
                .a(new ApiErrorTransformer(networkState))
                .f(new f_2<OrderInfo2, Reservation2>() {
                    @Override
                    public Reservation2 call(OrderInfo2 response) {
                        return repository.mapOrderInfo(response);
                    }
                });
    }

    /**
     * Returns the raw service stream, with no error transformation and no mapping.
     */
    public d_2<ErrorResponse> cancelOrder(final String orderId)
    {
        return apiService.cancelOrder(orderId);
    }

    public d_2<Void> convertLiveTicket(final String orderId)
    {
        return apiService.convertLiveTicket(orderId);
    }

}
