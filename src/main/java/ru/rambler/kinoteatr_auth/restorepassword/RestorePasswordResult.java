/*
 * Result of a password restore: Gson reads the Mail key and leaves it null if absent.
 */
package ru.rambler.kinoteatr_auth.restorepassword;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.RpcMessageResult;

public final class RestorePasswordResult extends RpcMessageResult {

    @SerializedName("Mail")
    private String mail;

    public final String getMail() {
        return mail;
    }
}
