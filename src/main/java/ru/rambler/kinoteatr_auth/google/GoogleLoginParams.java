/*
 * Holds the login code that GoogleLoginRequest sends as its params object, written to JSON under
 * the key Code.
 */
package ru.rambler.kinoteatr_auth.google;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.SourceCredentials;

public final class GoogleLoginParams extends SourceCredentials {

    @SerializedName("Code")
    private final String code;

    public GoogleLoginParams(String code) {
        this.code = code;
    }
}
