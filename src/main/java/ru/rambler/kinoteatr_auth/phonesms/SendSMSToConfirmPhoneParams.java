/*
 * Params for SendSMSToConfirmPhone: only the phone number, written under the key Phone and stored
 * as given.
 */
package ru.rambler.kinoteatr_auth.phonesms;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.SourceCredentials;

public final class SendSMSToConfirmPhoneParams extends SourceCredentials {

    @SerializedName("Phone")
    private final String phone;

    public SendSMSToConfirmPhoneParams(String phone) {
        this.phone = phone;
    }

}
