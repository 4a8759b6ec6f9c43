/*
 * Static helpers that pick web URLs and session cookies based on a boolean resource flag for
 * native authentication and on the app package name. syncCookies writes cookies for the account
 * URL taken from the account params, with a different cookie set for each auth mode.
 */
package ru.rambler.popcorn.sdk.presentation.web;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;

import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.profile.UserAccountParams;

public class WebViewUtils {
    public static boolean isKinoteatrApp(Context context) {
        String packageName = getPackageName(context);
        return TextUtils.equals(packageName, "ru.rambler.kinoteatr")
                || TextUtils.equals(packageName, "ru.rambler.kinoteatr.dev");
    }

    /**
     * Under native auth both URL getters return the same root string; they differ only in the
     * fallback resource.
     */
    public static String getAccountUrl(Context context) {
        return isNativeAuth(context)
                ? context.getString(R.string.kinoteatr_root_url)
                : context.getString(R.string.web_account_url);
    }

    public static String getRamblerIdRootUrl(Context context) {
        return isNativeAuth(context)
                ? context.getString(R.string.kinoteatr_root_url)
                : context.getString(R.string.rambler_id_root_url);
    }

    public static void syncCookies(WebView webView, UserAccountParams accountParams) {
        String rsid = accountParams.getRsId();
        // A null or empty session id leaves cookies untouched.
        if (!TextUtils.isEmpty(rsid)) {
            CookieManager.getInstance().setAcceptCookie(true);

            // Third-party cookies can be enabled per view only from API 21, so older versions skip
            // this step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            }

            String accountUrl = accountParams.getUrl();

            if (isNativeAuth(webView.getContext())) {
                // Native auth writes three cookies: session id, mail and city id. Otherwise only
                // rsid is set.
                CookieManager.getInstance().setCookie(accountUrl, "k_sessionId=" + rsid);
                CookieManager.getInstance().setCookie(accountUrl, "k_sessionMail=" + accountParams.getKinoteatrMail());
                CookieManager.getInstance().setCookie(accountUrl, "id=" + accountParams.getCityId());
            } else {
                CookieManager.getInstance().setCookie(accountUrl, "rsid=" + rsid);
            }
        }
    }

    private static String getPackageName(Context context) {
        return context.getPackageName();
    }

    private static Boolean isNativeAuth(Context context) {
        return context.getResources().getBoolean(R.bool.is_native_auth);
    }
}
