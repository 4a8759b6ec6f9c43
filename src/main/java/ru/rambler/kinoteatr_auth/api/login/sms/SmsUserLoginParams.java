/*
 * Params of the SmsUserLogin call. Gson writes the SMS code and the phone number under the keys
 * SmsCode and Phone.
 */
package ru.rambler.kinoteatr_auth.api.login.sms;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.SourceCredentials;

public final class SmsUserLoginParams extends SourceCredentials {
    @SerializedName("SmsCode")
    private final String smsCode;

    @SerializedName("Phone")
    private final String phone;

    public SmsUserLoginParams(String smsCode, String phone) {
        this.smsCode = smsCode;
        this.phone = phone;
    }
}
