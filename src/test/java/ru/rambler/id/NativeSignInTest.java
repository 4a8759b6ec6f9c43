/*
 * Drives the VK and Facebook native sign-in end to end under Robolectric. Each run starts the
 * sign-in through RamblerIdClient from a fragment and lets AuthNativeActivity launch the SDK's
 * screen. The provider's redirect is fed into the WebView that screen shows in a dialog, and the
 * SDK's result is passed back to AuthNativeActivity. The client then turns that result into a
 * token and fetches the profile from the StubServer started once for the class. The per-test setup
 * runs before any activity is built, so activity checks, the INTERNET grant and the content
 * providers are already in place.
 */
package ru.rambler.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ru.rambler.id.client.RamblerIdClient;
import ru.rambler.id.client.activity.AuthNativeActivity;
import ru.rambler.id.client.model.external.SocialProvider;
import stubserver.StubServer;

/** Under the app's own CustomApp: the VK and Facebook SDKs as the manifest, resources and app start join them. */
@RunWith(RobolectricTestRunner.class)
public class NativeSignInTest {
    /**
     * signIn uses this one client to start the flow, complete it and read the profile.
     */
    private final RamblerIdClient client = new RamblerIdClient("client", "secret");

    @BeforeClass
    public static void startServer() {
        // Started once before any test, because the token and profile calls at the end of signIn
        // need it running.
        StubServer.start();
    }

    /** What a device does and Robolectric leaves out: it starts declared activities only, grants INTERNET and creates the manifest's providers. */
    @Before
    @SuppressWarnings("unchecked")
    public void startAsInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities on, starting an activity that the manifest does not declare throws
        // instead of being silently recorded.
        shadowOf(app).checkActivities(true);
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        // GET_PROVIDERS fills providers from the merged manifest. Each provider is created and
        // attached under its declared authority, as the system does at app start, and
        // Class.forName throws if a declared provider class is absent.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
        }
    }

    /**
     * Depth-first search for the first WebView under view; returns null when there is none. A
     * non-ViewGroup leaf ends the loop at once because the instanceof check fails.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Starts the sign-in from a fragment as RamblerIdClient's callers do, checks that AuthNativeActivity opens the SDK's
     * own sign-in page at {@code page}, lets that page redirect as the provider does after sign-in, hands the SDK's
     * result back and returns the login of the session the caller makes of AuthNativeActivity's result.
     */
    private String signIn(SocialProvider provider, int requestCode, String page, String redirect) throws Exception {
        // startAuth also asserts the request code (10485 for VK, 64206 for Facebook) before the
        // intent is used.
        Activity auth = Robolectric.buildActivity(AuthNativeActivity.class, RamblerIdJobsTest.startAuth(client, provider, requestCode)).setup().get();

        // The SDK screen is only recorded, not started, so it is built by hand from the recorded
        // intent's class name.
        ShadowActivity.IntentForResult sdk = shadowOf(auth).getNextStartedActivityForResult();
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(sdk.intent.getComponent().getClassName()).asSubclass(Activity.class), sdk.intent);
        // Set before setup, so the SDK screen sees AuthNativeActivity as its caller, as a real
        // startActivityForResult would make it.
        shadowOf(screen.get()).setCallingActivity(auth.getComponentName());
        screen.setup();
        // Idling lets the SDK post its sign-in dialog before the dialog is looked up.
        ShadowLooper.idleMainLooper();
        WebView view = webView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The last loaded URL doubles as the failure message, so a mismatch shows which page was
        // actually opened.
        assertTrue(shadowOf(view).getLastLoadedUrl(), shadowOf(view).getLastLoadedUrl().startsWith(page));
        // Calling the WebViewClient directly plays the provider's redirect; the next idle lets the
        // SDK screen finish with its result.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, redirect);
        ShadowLooper.idleMainLooper();
        assertTrue(screen.get().isFinishing());

        // The finished screen's result code and intent are replayed into AuthNativeActivity, keyed
        // by the same intent that started it.
        shadowOf(auth).receiveResult(sdk.intent, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
        Intent result = shadowOf(auth).getResultIntent();
        assertEquals(provider, result.getSerializableExtra("social_network"));
        // The token from completeSocialAuth is exchanged for the profile, and its login is what
        // the test compares.
        return client.getProfileInfo(null, client.completeSocialAuth(shadowOf(auth).getResultCode(), result).getToken()).login;
    }

    @Test
    public void vkAndFacebookSignInPagesHandTheirTokenToTheCaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String vk = signIn(SocialProvider.VKONTAKTE_STANDALONE, 10485,
                "https://oauth.vk.com/authorize?client_id=" + app.getResources().getInteger(R.integer.com_vk_sdk_AppId) + "&",
                "https://oauth.vk.com/blank.html#access_token=vk-token&expires_in=0&user_id=7");
        // The expected login is built from the token's Java hashCode in hex, so a different token
        // reaching the server changes the login.
        assertEquals("vkontakte-afisha-standalone-" + Integer.toHexString("vk-token".hashCode()) + "@social.example", vk);

        // signed_request carries {"user_id":"7"}, as Facebook's page sends it.
        String facebook = signIn(SocialProvider.FACEBOOK_STANDALONE, 64206,
                "https://m.facebook.com/v3.2/dialog/oauth?client_id=" + app.getString(R.string.facebook_app_id) + "&",
                "fbconnect://success#access_token=fb-token&expires_in=3600&signed_request=s.eyJ1c2VyX2lkIjoiNyJ9");
        assertEquals("facebook-standalone-" + Integer.toHexString("fb-token".hashCode()) + "@social.example", facebook);
    }
}
