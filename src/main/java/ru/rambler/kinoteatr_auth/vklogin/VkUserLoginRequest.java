/*
 * Builds the body for KinoteatrAuthApiService.userAuthVk by setting method to VKUserLogin and
 * nesting VkUserLoginParams under params, next to any fields that JsonRpcRequest adds.
 */
package ru.rambler.kinoteatr_auth.vklogin;

import com.google.gson.annotations.SerializedName;

import ru.rambler.kinoteatr_auth.api2.JsonRpcRequest;

public final class VkUserLoginRequest extends JsonRpcRequest {

    public final static Companion Companion = new Companion();

    @SerializedName("method")
    private final String method;

    @SerializedName("params")
    private final VkUserLoginParams params;

    public VkUserLoginRequest(VkUserLoginParams params) {
        super();
        this.params = params;
        // The string is sent exactly as written, with casing that differs from the class name.
        this.method = "VKUserLogin";
    }

    public static final class Companion {

        private Companion() {
        }
    }
}
