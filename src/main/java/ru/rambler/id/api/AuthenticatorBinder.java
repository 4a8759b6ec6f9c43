/*
 * Every operation that returns a Bundle, except hasFeatures, gets the same error Bundle from one
 * helper, carrying the unsupported-operation code and a fixed message. hasFeatures reports that no
 * features are present, and getAuthTokenLabel gives no label.
 */
package ru.rambler.id.api;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

/**
 * Account authenticator of the ID accounts. Sign-in goes through the ID client screens, not the
 * accounts system, so every request is answered as unsupported.
 */
public class AuthenticatorBinder extends AbstractAccountAuthenticator {

    public AuthenticatorBinder(Context context) {
        super(context);
    }

    /**
     * A new Bundle is built on every call, so no two callers share a result; KEY_ERROR_CODE and
     * KEY_ERROR_MESSAGE are the keys AccountManager reads to fail the request.
     */
    private static Bundle unsupported() {
        Bundle result = new Bundle();
        result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION);
        result.putString(AccountManager.KEY_ERROR_MESSAGE, "Not supported");
        return result;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return unsupported();
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) {
        return unsupported();
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return unsupported();
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                               Bundle options) {
        return unsupported();
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        // A null label means none is shown, for any token type.
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                    Bundle options) {
        return unsupported();
    }

    /**
     * Answers with a result Bundle whose KEY_BOOLEAN_RESULT is false rather than with an error, so
     * a feature check simply comes out negative.
     */
    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        Bundle result = new Bundle();
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }
}
