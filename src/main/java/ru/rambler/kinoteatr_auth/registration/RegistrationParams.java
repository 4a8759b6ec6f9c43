/*
 * Params for SendLetterToConfirmMail: the registration session id, mail and password come from the
 * caller, while the constructor sets the confirmation URL itself. Gson writes all four under the
 * keys RegistrationSessionId, Mail, Password and ConfirmationUrl.
 */
package ru.rambler.kinoteatr_auth.registration;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.SourceCredentials;

public final class RegistrationParams extends SourceCredentials {

    public static final Companion Companion = new Companion();

    @SerializedName("RegistrationSessionId")
    private final String registrationSessionId;
    @SerializedName("Mail")
    private final String mail;
    @SerializedName("Password")
    private final String password;
    @SerializedName("ConfirmationUrl")
    private final String confirmationUrl;

    public RegistrationParams(String registrationSessionId, String mail, String password) {
        this.registrationSessionId = registrationSessionId;
        this.mail = mail;
        this.password = password;
        // Not a constructor argument, so every instance sends the same ConfirmationUrl value.
        confirmationUrl = "https://cinema.example/";
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
