/*
 * Immutable bundle of the values the profile web view needs: page url, cookies url, an rs id, the
 * web-view size, connectivity, a mail string, the city id and whether to show a city picker.
 * ProfilePresenter.loadUserInfo builds it and hands it to ProfileView.showWebView.
 */
package ru.rambler.popcorn.sdk.presentation.screens.profile;

import android.support.annotation.NonNull;

public final class UserAccountParams {

    private final String url;
    private final String cookiesUrl;
    private final String rsId;
    private final WebViewSize webViewSize;
    /**
     * Connectivity as read when the params were built; it does not follow later changes.
     */
    private final boolean networkAvailable;
    /**
     * loadUserInfo fills this from SessionManager.getRefreshToken.
     */
    private final String kinoteatrMail;
    /**
     * Id of the city selected when the params were built.
     */
    private final int cityId;
    private final boolean withCityPicker;

    public UserAccountParams(
            @NonNull String url,
            @NonNull String cookiesUrl,
            @NonNull String rsId,
            @NonNull WebViewSize webViewSize,
            boolean networkAvailable,
            @NonNull String kinoteatrMail,
            int cityId, boolean withCityPicker
    ) {
        this.url = url;
        this.cookiesUrl = cookiesUrl;
        this.rsId = rsId;
        this.webViewSize = webViewSize;
        this.networkAvailable = networkAvailable;
        this.kinoteatrMail = kinoteatrMail;
        this.cityId = cityId;
        this.withCityPicker = withCityPicker;
    }

    public String getUrl() {
        return url;
    }

    public String getRsId() {
        return rsId;
    }

    public WebViewSize getWebViewSize() {
        return webViewSize;
    }

    public boolean getNetworkAvailable() {
        return networkAvailable;
    }

    public String getKinoteatrMail () {
        return kinoteatrMail;
    }

    public int getCityId() {
        return cityId;
    }

    public boolean getWithCityPicker() {
        return withCityPicker;
    }
}
