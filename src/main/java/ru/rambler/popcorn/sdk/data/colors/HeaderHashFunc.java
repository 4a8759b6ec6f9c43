/*
 * Turns a Retrofit Response into a one-item Observable of its X-Content-Hash header value; one
 * shared instance serves all callers since it holds no state.
 */
package ru.rambler.popcorn.sdk.data.colors;

import rx.functions.Func1;

import retrofit2.Response;

final class HeaderHashFunc implements Func1<Response, rx.Observable<String>> {

    private static final HeaderHashFunc instance = new HeaderHashFunc();

    private HeaderHashFunc() {
    }

    public static Func1<Response, rx.Observable<String>> getInstance() {
        return instance;
    }

    @Override
    public rx.Observable<String> call(Response response) {
        return rx.Observable.just(response.headers().get("X-Content-Hash"));
    }
}
