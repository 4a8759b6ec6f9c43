/*
 * Signs in through the Facebook or VK native SDK chosen by the "social_network" extra and returns
 * the resulting access token to the caller. onCreate reads the provider and starts the SDK login.
 * The SDK answers through onActivityResult, which routes it to the Facebook CallbackManager or to
 * VKSdk, and their callbacks call returnToken, returnError or cancelLogin. Each of those three
 * sets a result tagged with the provider and finishes: RESULT_OK with "oauth_token", result code 2
 * with "social_network_error", or RESULT_CANCELED.
 */
package ru.rambler.id.client.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;

import java.util.Arrays;
import java.util.List;

import ru.rambler.id.client.model.external.SocialProvider;

public class AuthNativeActivity extends Activity {

    /**
     * Read from the launching Intent in onCreate and echoed back in every result, so the caller
     * can tell which provider answered.
     */
    private SocialProvider socialNetwork;
    /**
     * Created when the field is initialised, so it already exists when loginWithFacebook registers
     * the callback and when onActivityResult forwards to it.
     */
    private CallbackManager callbackManager = CallbackManager.Factory.create();
    private FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            // The token is read from AccessToken.getCurrentAccessToken(), the SDK's current token
            // after the login completes, rather than from loginResult.
            returnToken(AccessToken.getCurrentAccessToken().getToken(), socialNetwork);
        }

        @Override
        public void onCancel() {
            cancelLogin();
        }

        @Override
        public void onError(FacebookException exception) {
            returnError(exception.getMessage());
        }
    };
    private VKCallback<VKAccessToken> vkCallback = new VKCallback<VKAccessToken>() {
        @Override
        public void onResult(VKAccessToken res) {
            returnToken(res.accessToken, socialNetwork);
        }

        @Override
        public void onError(VKError error) {
            returnError(error.errorMessage);
        }
    };

    /**
     * The provider travels as a Serializable extra, which onCreate reads back with
     * getSerializableExtra.
     */
    public static Intent createIntent(final Context context, final SocialProvider socialProvider) {
        Intent intent = new Intent(context, AuthNativeActivity.class);
        intent.putExtra("social_network", socialProvider);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        socialNetwork = (SocialProvider) getIntent().getSerializableExtra("social_network");

        // A switch on a null enum throws NullPointerException, so the extra is required. Both VK
        // variants run the same login. Any other provider starts no login, and the activity stays
        // open with no result set until back is pressed.
        switch (socialNetwork) {
            case FACEBOOK_STANDALONE:
                loginWithFacebook();
                break;
            case VKONTAKTE_STANDALONE:
                loginWithVk();
                break;
            case VKONTAKTE_RID_STANDALONE:
                loginWithVk();
                break;
            default:
                break;
        }
    }

    private void loginWithVk() {
        // Requests the "offline", "email" and "pages" scopes; the answer comes back through
        // onActivityResult and vkCallback.
        VKSdk.login(
                this,
                "offline", "email", "pages");
    }

    private void loginWithFacebook() {
        List<String> permissions = Arrays.asList("email", "public_profile");
        LoginManager.getInstance().logInWithReadPermissions(this, permissions);
        // Registering after the login call still works, because the callback fires only when
        // onActivityResult later forwards the result to callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback);
    }

    @Override
    public void onBackPressed() {
        cancelLogin();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Facebook results go to callbackManager. Every other request code is offered to VKSdk,
        // and the default handling runs only when VKSdk returns false because it did not handle
        // the code.
        if (requestCode == 64206) {// Facebook login request code (0xface)
            callbackManager.onActivityResult(requestCode, resultCode, intent);
        } else if (!VKSdk.onActivityResult(requestCode, resultCode, intent, vkCallback)) {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * The parameter shadows the field. Both callers pass the field itself, so the result carries
     * the provider from onCreate.
     */
    private void returnToken(String token, SocialProvider socialNetwork) {
        Intent result = new Intent();
        Bundle extras = new Bundle();
        extras.putString("oauth_token", token);
        extras.putSerializable("social_network", socialNetwork);
        result.putExtras(extras);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    /**
     * The parameter named token holds the error message. Result code 2 sets errors apart from
     * RESULT_OK and RESULT_CANCELED.
     */
    private void returnError(String token) {
        Intent result = new Intent();
        result.putExtra("social_network", socialNetwork);
        result.putExtra("social_network_error", token);
        setResult(2, result);
        finish();
    }

    private void cancelLogin() {
        Intent result = new Intent();
        result.putExtra("social_network", socialNetwork);
        setResult(Activity.RESULT_CANCELED, result);
        finish();
    }

}
