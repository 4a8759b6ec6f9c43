/*
 * Covers the Rambler ID sign-in screens and services one at a time: the social WebView page, the
 * native VK start, the Google custom-tab round trip (also across recreation), mail registration,
 * the account authenticator binding and the chain_id content provider. Every sign-in flow begins
 * with startAuth, which launches the request from a fragment and hands back the recorded intent.
 * Each test then builds the target activity from that intent and inspects the result it sets.
 * startAuth is static and package-visible, so NativeSignInTest reuses it.
 */
package ru.rambler.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import ru.rambler.id.cache.provider.RamblerIdContentProvider;
import ru.rambler.id.client.RamblerIdClient;
import ru.rambler.id.client.activity.AuthGoogleNetworkActivity;
import ru.rambler.id.client.activity.AuthNativeActivity;
import ru.rambler.id.client.activity.AuthSocialNetworkActivity;
import ru.rambler.id.client.activity.CustomTabsActivity;
import ru.rambler.id.client.activity.MailRegistrationNetworkActivity;
import ru.rambler.id.client.error.ClientException;
import ru.rambler.id.client.error.ClientParseException;
import ru.rambler.id.client.model.external.SocialProvider;
import ru.rambler.id.client.service.RamblerIdAuthenticatorService;

/**
 * The plain Application replaces the app's own application class, so that class's start-up code
 * does not run here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RamblerIdJobsTest {
    private final RamblerIdClient client = new RamblerIdClient("client", "secret");

    /** Starts the sign-in from a fragment as the app does; returns the started intent and checks its request code. */
    static Intent startAuth(RamblerIdClient client, SocialProvider provider, int requestCode) {
        // A real attached fragment is needed because startSocialNetworkAuth starts the activity
        // through it; commitNow attaches it synchronously, before the call.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "auth").commitNow();
        client.startSocialNetworkAuth(fragment, provider);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // Requests started from a support fragment carry the fragment's index in the upper 16
        // bits, so only the low 16 bits are the code the client asked for; for example, 176 stays
        // 176 after masking.
        assertEquals(requestCode, started.requestCode & 0xffff);
        return started.intent;
    }

    /**
     * The page's WebView is taken as the first child of R.id.container.
     */
    private static WebView webView(Activity activity) {
        return (WebView) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
    }

    /**
     * Returns whether the page's WebViewClient consumed the URL; true means the page handled the
     * redirect itself instead of loading it.
     */
    private static boolean redirect(Activity activity, String url) {
        WebView view = webView(activity);
        return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
    }

    @Test
    public void socialPageReturnsCodeOrCancelOrError() throws Exception {
        Intent intent = startAuth(client, SocialProvider.VKONTAKTE, 176);
        assertEquals(AuthSocialNetworkActivity.class.getName(), intent.getComponent().getClassName());
        // The same intent is reused below to build three independent page instances.
        Activity page = Robolectric.buildActivity(AuthSocialNetworkActivity.class, intent).setup().get();
        assertEquals("https://id.rambler.ru/oauth-20/?action=view_code&provider=vkontakte",
                shadowOf(webView(page)).getLastLoadedUrl());
        // A code on another host is not intercepted, so the page ignores it; the callback host in
        // these checks is login.example.
        assertFalse(redirect(page, "https://other.example/?code=x"));
        assertTrue(redirect(page, "https://login.example/?code=abc"));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("abc", shadowOf(page).getResultIntent().getSerializableExtra("oauth_token"));

        Activity denied = Robolectric.buildActivity(AuthSocialNetworkActivity.class, intent).setup().get();
        // A redirect carrying error_reason together with a code is still consumed, but the result
        // it leaves makes completeSocialAuth throw ClientException instead of returning a session.
        assertTrue(redirect(denied, "https://login.example/?error_reason=user_denied&code=abc"));
        try {
            client.completeSocialAuth(shadowOf(denied).getResultCode(), shadowOf(denied).getResultIntent());
            fail();
        } catch (ClientException expected) {
        }

        Activity failed = Robolectric.buildActivity(AuthSocialNetworkActivity.class, intent).setup().get();
        // A bare error parameter is not consumed. Even so, the page's result makes
        // completeSocialAuth throw ClientParseException whose message is the error value.
        assertFalse(redirect(failed, "https://login.example/?error=server_down"));
        try {
            client.completeSocialAuth(shadowOf(failed).getResultCode(), shadowOf(failed).getResultIntent());
            fail();
        } catch (ClientParseException expected) {
            assertEquals("server_down", expected.getMessage());
        }
    }

    @Test
    public void nativeVkSignInStartsSdkAndBackCancels() {
        Intent intent = startAuth(client, SocialProvider.VKONTAKTE_STANDALONE, 10485);
        Activity activity = Robolectric.buildActivity(AuthNativeActivity.class, intent).setup().get();
        // Only the class name of the VK screen is checked; that screen itself is never started
        // here.
        assertEquals("com.vk.sdk.VKServiceActivity",
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Back pressed before any SDK result cancels, and the cancel still names the provider, so
        // the caller can tell which sign-in ended.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(SocialProvider.VKONTAKTE_STANDALONE,
                shadowOf(activity).getResultIntent().getSerializableExtra("social_network"));
    }

    @Test
    public void googleCodeComesBackThroughCustomTabAndReceiver() {
        Intent intent = startAuth(client, SocialProvider.GOOGLE, 176);
        AuthGoogleNetworkActivity host = Robolectric.buildActivity(AuthGoogleNetworkActivity.class, intent).setup().get();
        // The custom tab is started with a plain start, not for a result, so the code has to come
        // back to the host by another route.
        Intent tab = shadowOf(host).getNextStartedActivity();
        assertEquals(CustomTabsActivity.class.getName(), tab.getComponent().getClassName());

        // The recorded tab intent is reused with the redirect URI set as its data, as when the
        // browser returns to the app's scheme.
        tab.setData(Uri.parse("rambleridsdk://auth?code=g-code"));
        Robolectric.buildActivity(CustomTabsActivity.class, tab).create();
        // Idling delivers what CustomTabsActivity sent toward the host; without it the host would
        // not be finishing yet.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(host.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertEquals("g-code", shadowOf(host).getResultIntent().getStringExtra("oauth_token"));
    }

    // The host turned (recreated) while the custom tab is open still gets the code.
    @Test
    public void googleCodeReachesTheHostRecreatedWhileTheTabIsOpen() {
        Intent intent = startAuth(client, SocialProvider.GOOGLE, 176);
        ActivityController<AuthGoogleNetworkActivity> controller = Robolectric.buildActivity(AuthGoogleNetworkActivity.class, intent).setup();
        Intent tab = shadowOf(controller.get()).getNextStartedActivity();
        // recreate destroys the instance that opened the tab and makes a new one; the code sent
        // afterwards must reach this new instance.
        AuthGoogleNetworkActivity host = controller.recreate().get();

        tab.setData(Uri.parse("rambleridsdk://auth?code=g-code"));
        Robolectric.buildActivity(CustomTabsActivity.class, tab).create();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(host.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertEquals("g-code", shadowOf(host).getResultIntent().getStringExtra("oauth_token"));
    }

    @Test
    public void mailRegistrationReturnsSessionId() {
        // Built without an intent, because mail registration needs no sign-in request.
        Activity page = Robolectric.buildActivity(MailRegistrationNetworkActivity.class).setup().get();
        assertTrue(shadowOf(webView(page)).getLastLoadedUrl().startsWith("https://id.rambler.ru/login-20/"));
        // The rsid query parameter of the custom-scheme redirect becomes the result's rsid extra.
        assertTrue(redirect(page, "rambleridmailregistration://done?rsid=new-rsid"));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("new-rsid", shadowOf(page).getResultIntent().getStringExtra("rsid"));
    }

    @Test
    public void authenticatorServiceBindsAccountAuthenticator() throws Exception {
        RamblerIdAuthenticatorService service = Robolectric.setupService(RamblerIdAuthenticatorService.class);
        // Binding with the authenticator action must return the binder for the framework's
        // IAccountAuthenticator interface.
        assertEquals("android.accounts.IAccountAuthenticator",
                service.onBind(new Intent("android.accounts.AccountAuthenticator")).getInterfaceDescriptor());
    }

    @Test
    public void chainIdProviderKeepsOnlyTheLatestSet() {
        // Registered by hand under its authority, since this test class runs under a plain
        // Application.
        Robolectric.setupContentProvider(RamblerIdContentProvider.class, "ru.rambler.kassacharlye.rambleridprovider");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = Uri.parse("content://ru.rambler.kassacharlye.rambleridprovider/chain_id");
        // Each pass deletes and then inserts, as callers do when they replace the stored list;
        // after two passes only the second value may remain.
        for (String ids : new String[] {"[a@x]", "[b@y, c@z]"}) {
            resolver.delete(uri, null, null);
            ContentValues values = new ContentValues();
            values.put("DATA", ids);
            resolver.insert(uri, values);
        }
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("[b@y, c@z]", cursor.getString(cursor.getColumnIndex("DATA")));
        }
        try {
            // A path other than chain_id on the same authority is rejected with
            // IllegalArgumentException.
            resolver.query(Uri.parse("content://ru.rambler.kassacharlye.rambleridprovider/other"), null, null, null, null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
