package ru.rambler.popcorn.sdk.data.colors;

import f.c.f_2;

import retrofit2.Response;

/**
 * Stateless, so a single shared instance is reused.
 */
final class HeaderHashFunc implements f_2<Response, f.d_2<String>> {

    private static final HeaderHashFunc instance = new HeaderHashFunc();

    private HeaderHashFunc() {
    }

    public static f_2<Response, f.d_2<String>> getInstance() {
        return instance;
    }

    @Override
    public f.d_2<String> call(Response response) {
        // Emits the header value, or null when the header is missing.
        return f.d_2.a(response.headers().get("X-Content-Hash"));
    }
}
