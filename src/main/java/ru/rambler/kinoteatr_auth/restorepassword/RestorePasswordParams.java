/*
 * Params for SendLetterToRestorePassword: the caller gives the mail, and the constructor sets the
 * restore URL, written as Mail and RestorePasswordUrl.
 */
package ru.rambler.kinoteatr_auth.restorepassword;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.SourceCredentials;

public final class RestorePasswordParams extends SourceCredentials {

    public static final Companion Companion = new Companion();

    @SerializedName("Mail")
    private final String mail;
    @SerializedName("RestorePasswordUrl")
    private final String restorePasswordUrl;

    public RestorePasswordParams(String mail) {
        this.mail = mail;
        // Not taken as an argument, so each instance sends the same RestorePasswordUrl.
        this.restorePasswordUrl = "https://cinema.example/";
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
