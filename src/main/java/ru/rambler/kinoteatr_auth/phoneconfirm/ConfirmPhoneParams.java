/*
 * Params for ConfirmPhone: the phone number and the SMS code, written as Phone and SmsCode and
 * stored exactly as the caller passes them.
 */
package ru.rambler.kinoteatr_auth.phoneconfirm;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.SourceCredentials;

public final class ConfirmPhoneParams extends SourceCredentials {

    @SerializedName("Phone")
    private final String phone;
    @SerializedName("SmsCode")
    private final String smsCode;

    public ConfirmPhoneParams(String phone, String smsCode) {
        this.phone = phone;
        this.smsCode = smsCode;
    }
}
