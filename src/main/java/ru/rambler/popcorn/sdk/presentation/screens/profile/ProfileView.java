/*
 * Contract that ProfilePresenter drives to render the profile screen: bonus count, invite bonus
 * amount, user details, stored cards, city state, loading indicator, the account web view and its
 * size, and messages given as string resource ids. getFragment gives the presenter the Android
 * context and a fragment that can start activities for results.
 */
package ru.rambler.popcorn.sdk.presentation.screens.profile;

import android.support.v4.app.Fragment;

import java.util.List;

import ru.rambler.kassa.base.StringProvider;
import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.kassa.sdk.domain.vo.StoredCard;
import ru.rambler.kassa.sdk.domain.vo.UserWallet;

public interface ProfileView extends StringProvider {

    Fragment getFragment();

    void showBonus(int count);

    /**
     * ProfilePresenter passes the rounded amount of a friend-purchase entry here.
     */
    void showUserId(long userId);

    void showUserInfo(UserWallet userWallet, String email, String phone);

    void showStoredCards(List<StoredCard> storedCards);

    void showCityChoice(City city, boolean canChangeCity);

    void showDefaultCity();

    void showRegionalChoice();

    void showCityName(String cityName);

    void showCityUnavailable();
    void showCityMismatch();


    void showLoading();

    void hideLoading();

    void setWebViewSize(WebViewSize webViewSize);

    void showWebView(UserAccountParams userAccountParams);

    void setFriendPurchaseVisible(boolean visible);

    void showNoCard();

    void showMessage(int resId);
}
