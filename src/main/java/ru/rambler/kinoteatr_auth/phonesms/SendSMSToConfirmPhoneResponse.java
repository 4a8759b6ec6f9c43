/*
 * Gson-read reply to SendSMSToConfirmPhone; getResult returns null when the JSON has no result
 * key.
 */
package ru.rambler.kinoteatr_auth.phonesms;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.RpcResponse;

public final class SendSMSToConfirmPhoneResponse extends RpcResponse {

    @SerializedName("result")
    private SendSMSToConfirmPhoneResult result;

    public final SendSMSToConfirmPhoneResult getResult() {
        return result;
    }
}
