/*
 * Holds the params object for VKUserLogin, adding the returned code under the Code key next to any
 * fields from SourceCredentials.
 */
package ru.rambler.kinoteatr_auth.vklogin;

import com.google.gson.annotations.SerializedName;

import ru.rambler.kinoteatr_auth.api2.SourceCredentials;

public final class VkUserLoginParams extends SourceCredentials {

    /**
     * Код возврата после авторизации через ВК
     */
    @SerializedName("Code")
    private final String code;

    public VkUserLoginParams(String code) {
        super();
        this.code = code;
    }
}
