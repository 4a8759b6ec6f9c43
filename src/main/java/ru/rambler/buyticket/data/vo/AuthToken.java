/*
 * Carries an authentication token string and whether it is valid, built once through the nested
 * Builder and then read with isValid and getToken.
 */
package ru.rambler.buyticket.data.vo;

import java.io.Serializable;

public class AuthToken implements Serializable {

    private boolean valid;
    private String token;

    public boolean isValid() {
        return valid;
    }

    public String getToken() {
        return token;
    }

    public static class Builder {

        private AuthToken authToken;

        public Builder() {
            super();
            authToken = new AuthToken();
        }

        /**
         * The flag defaults to false, so a token built without setValid reads as not valid.
         */
        public Builder setValid(boolean valid) {
            authToken.valid = valid;
            return this;
        }

        public Builder setToken(String token) {
            authToken.token = token;
            return this;
        }

        public AuthToken build() {
            return authToken;
        }
    }
}
