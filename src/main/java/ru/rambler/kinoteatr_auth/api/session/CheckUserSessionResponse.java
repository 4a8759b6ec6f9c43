/*
 * Gson maps the reply's result object onto the nested Result. getResult is null when the reply has
 * no result, as when it carries an error.
 */
package ru.rambler.kinoteatr_auth.api.session;

import com.google.gson.annotations.SerializedName;
import ru.rambler.kinoteatr_auth.api2.RpcResponse;

/**
 * Reply to CheckUserSession: whether the session is still active, with its code and token.
 */
public final class CheckUserSessionResponse extends RpcResponse {
    @SerializedName("result")
    private Result result;

    public final Result getResult() {
        return result;
    }

    /**
     * Fields missing from the reply keep Java defaults (code 0, active false, token null), so a
     * missing Active reads as an inactive session.
     */
    public static final class Result {
        @SerializedName("Code")
        private int code;

        @SerializedName("Active")
        private boolean active;

        @SerializedName("Token")
        private String token;

        public int getCode() {
            return code;
        }

        public boolean isActive() {
            return active;
        }

        public String getToken() {
            return token;
        }
    }
}
