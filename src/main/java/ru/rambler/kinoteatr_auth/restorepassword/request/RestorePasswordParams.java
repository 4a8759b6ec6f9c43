/*
 * Holds the params object for the RestorePassword call: the new password, the confirmation code
 * and the e-mail, each written under its SerializedName key. Gson also serializes any fields
 * inherited from SourceCredentials into the same JSON object.
 */
package ru.rambler.kinoteatr_auth.restorepassword.request;

import com.google.gson.annotations.SerializedName;

import ru.rambler.kinoteatr_auth.api2.SourceCredentials;

public final class RestorePasswordParams extends SourceCredentials {

    /**
     * Новый пароль пользователя
     */
    @SerializedName("NewPassword")
    private final String newPassword;

    /**
     * Код подтверждения восстановления пароля
     */
    @SerializedName("RestorePasswordCode")
    private final String restorePasswordCode;

    /**
     * E-mail пользователя
     */
    @SerializedName("Mail")
    private final String mail;

    /**
     * No argument is checked, and Gson omits null fields by default, so a null value leaves its
     * key out of the request.
     */
    public RestorePasswordParams(String newPassword,
                                 String restorePasswordCode,
                                 String mail) {
        super();
        this.newPassword = newPassword;
        this.restorePasswordCode = restorePasswordCode;
        this.mail = mail;
    }
}
