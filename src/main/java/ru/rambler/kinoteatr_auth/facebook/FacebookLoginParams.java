/*
 * Holds the login code that FacebookLoginRequest sends as its params object, written to JSON under
 * the key Code.
 */
package ru.rambler.kinoteatr_auth.facebook;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.SourceCredentials;

public final class FacebookLoginParams extends SourceCredentials {

    @SerializedName("Code")
    private final String code;

    public FacebookLoginParams(String code) {
        this.code = code;
    }
}
