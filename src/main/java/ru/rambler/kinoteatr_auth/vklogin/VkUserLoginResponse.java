/*
 * The parsed reply to userAuthVk; result stays null when the reply has no result key.
 */
package ru.rambler.kinoteatr_auth.vklogin;

import com.google.gson.annotations.SerializedName;

import ru.rambler.kinoteatr_auth.api2.RpcResponse;

public final class VkUserLoginResponse extends RpcResponse {

    @SerializedName("result")
    private VkUserLoginResult result;

    public final VkUserLoginResult getResult() {
        return result;
    }
}
