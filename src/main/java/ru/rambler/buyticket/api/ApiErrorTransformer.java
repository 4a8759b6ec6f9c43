/*
 * Turns errors from an RxJava stream of ErrorResponse values into ApiException or
 * NoInternetException. A failed HTTP call arrives as HttpException; its error body is parsed as
 * JSON, and when that succeeds it becomes an ApiException with the server's code and description.
 * Otherwise the original throwable is re-emitted. Each successful item then passes a second stage
 * that checks connectivity and the item's embedded error code. Use it through compose, or call
 * transform directly.
 */
package ru.rambler.buyticket.api;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.functions.Func1;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.error.ApiException;
import ru.rambler.buyticket.data.error.NoInternetException;
import ru.rambler.kassa.api.model.ApiError;
import ru.rambler.kassa.api.model.ErrorResponse;

/**
 * Common API error transformer
 */
public final class ApiErrorTransformer<T extends ErrorResponse> implements Observable.Transformer<T, T> {
    /**
     * Shared by every parseApiError call on this instance.
     */
    private final Gson gson;
    private final NetworkStateManager networkStateManager;

    public ApiErrorTransformer(NetworkStateManager networkStateManager) {
        this.networkStateManager = networkStateManager;
        this.gson = new Gson();
    }

    @Override
    public Observable<T> call(Observable<T> observable) {
        return transform(observable);
    }

    public Observable<T> transform(Observable<T> observable) {
        return observable
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends T>>() {
                    @Override
                    public Observable<? extends T> call(Throwable throwable) {
                        return resolveError(throwable);
                    }

                    // Only a parsed HTTP error body becomes ApiException; any other throwable
                    // passes on unchanged.
                    private Observable<? extends T> resolveError(Throwable throwable) {
                        ErrorResponse errorResponse = null;
                        if (throwable instanceof HttpException) {
                            errorResponse = parseApiError((HttpException) throwable);
                        }

                        Observable<? extends T> result = errorResponse != null ? toErrorObservable(errorResponse) : null;
                        return result == null ? Observable.error(throwable) : result;
                    }
                })
                .flatMap(new Func1<T, Observable<? extends T>>() {
                    @Override
                    public Observable<? extends T> call(T errorResponse) {
                        return handleErrorResponse(errorResponse);
                    }

                    // A null item is forwarded as is. With no connection the item becomes
                    // NoInternetException even though the call succeeded. Otherwise a positive
                    // code fails the stream: error code 3 gives ApiException(3, description),
                    // while code 0 or no error object lets the item through.
                    private Observable<? extends T> handleErrorResponse(T errorResponse) {
                        if (errorResponse == null) {
                            return Observable.just(null);
                        }

                        if (!networkStateManager.isConnected()) {
                            return Observable.error(new NoInternetException());
                        }

                        if (hasErrorCode(errorResponse.getError())) {
                            return toErrorObservable(errorResponse);
                        } else {
                            return Observable.just(errorResponse);
                        }
                    }

                });
    }

    /**
     * Any failure while reading or parsing, or a missing response or body, yields null, so
     * resolveError falls back to the original exception.
     */
    private ErrorResponse parseApiError(HttpException e) {
        ErrorResponse error = null;
        try {
            String json = null;
            Response response = e.response();
            if (response != null) {
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    json = errorBody.string();
                }
            }

            error = gson.fromJson(json, ErrorResponse.class);

        } catch (Exception ignored) {
        }

        return error;
    }

    private Observable<T> toErrorObservable(ErrorResponse errorResponse) {
        int code = errorResponse.getError().getCode();
        String description = errorResponse.getError().getDescription();
        return Observable.error(new ApiException(code, description));
    }

    /**
     * A null error object counts as code 0, so only codes above zero are treated as errors.
     */
    private boolean hasErrorCode(ApiError errors) {
        return (errors != null ? errors.getCode() : 0) > 0;
    }
}
