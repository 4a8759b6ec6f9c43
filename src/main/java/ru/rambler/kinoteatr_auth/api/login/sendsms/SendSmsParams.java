/*
 * Params of the SendSMSToUserLogin call. Gson writes the phone number under the key Phone.
 */
package ru.rambler.kinoteatr_auth.api.login.sendsms;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.SourceCredentials;

public final class SendSmsParams extends SourceCredentials {
    @SerializedName("Phone")
    private final String phone;

    public SendSmsParams(String phone) {
        this.phone = phone;
    }
}
