/*
 * The parsed reply to restorePassword; Gson fills result from the result key and leaves it null
 * when the key is absent, so callers must check for null.
 */
package ru.rambler.kinoteatr_auth.restorepassword.request;

import com.google.gson.annotations.SerializedName;

import ru.rambler.kinoteatr_auth.api2.RpcResponse;

public final class RestorePasswordResponse extends RpcResponse {

    @SerializedName("result")
    private RestorePasswordResult result;

    public final RestorePasswordResult getResult() {
        return result;
    }
}
