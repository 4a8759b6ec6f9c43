/*
 * Params of ConfirmMailAndRegistration. Gson writes the registration session id and the
 * confirmation code under RegistrationSessionId and ConfirmMailCode, the same pair that
 * AuthNavigator.openConfirmMail receives.
 */
package ru.rambler.kinoteatr_auth.api.registration.confirm;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.SourceCredentials;

public final class ConfirmMailParams extends SourceCredentials {
    @SerializedName("RegistrationSessionId")
    private final String registrationSessionId;

    @SerializedName("ConfirmMailCode")
    private final String confirmMailCode;

    public ConfirmMailParams(String registrationSessionId, String confirmMailCode) {
        this.registrationSessionId = registrationSessionId;
        this.confirmMailCode = confirmMailCode;
    }
}
