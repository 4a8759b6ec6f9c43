package ru.rambler.kassa.sdk.auth;

import android.os.Bundle;

import ru.rambler.kassa.sdk.BaseActivity;

/** Sign-in: shows the auth screen that fits the user passed by AuthNavigator.startAuth. */
public class AuthActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The auth fragment is chosen only on first creation; after recreation the restored one
        // stays.
        if (savedInstanceState == null) {
            showFragment(AuthNavigator.createAuthFragment(AuthNavigator.getAuthUser(this)));
        }
    }
}
