/*
 * Drives the profile screen by running request objects for bonus balance, user profile, stored
 * payment cards and friend-purchase bonuses, and pushing each result into ProfileView; it also
 * handles city selection, card removal, logout and web-view sizing. onStart2 is the entry point:
 * it first redraws the city block, then branches on the login state kept in SessionManager. Each
 * load goes through subscribe2 with an rx Subscriber whose onNext casts the untyped item and whose
 * onError mostly only logs. The loading indicator shown for logged-out users is cleared by the
 * stored-cards or friend-purchases result. When AppConfig.isDebug is true, a logged-out screen
 * also listens for auth sessions through AuthResultAction, which routes them back into
 * onAuthResult.
 */
package ru.rambler.popcorn.sdk.presentation.screens.profile;

import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.Collections;
import java.util.List;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.dto.CardList;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.config.AppConfig;
import ru.rambler.kassa.sdk.domain.vo.ActionType;
import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.kassa.sdk.domain.vo.RamblerUser;
import ru.rambler.kassa.sdk.domain.vo.StoredCard;
import ru.rambler.kassa.sdk.domain.vo.UserWallet;
import ru.rambler.kassa.sdk.storage.PreferencesStore;
import ru.rambler.kassa.sdk.ui3.SessionManager;
import ru.rambler.kinoteatr_auth.AuthSessionStore;
import ru.rambler.kinoteatr_auth.remote.AuthSession;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.metrics.Counter;
import ru.rambler.popcorn.sdk.data.metrics.Price;
import ru.rambler.popcorn.sdk.domain.account.BonusBalanceRequest;
import ru.rambler.popcorn.sdk.domain.account.BonusTargetActionRequest;
import ru.rambler.popcorn.sdk.domain.account.PaymentCardsRequest;
import ru.rambler.popcorn.sdk.domain.account.UserProfileRequest;
import ru.rambler.popcorn.sdk.domain.interactor.RemoveStoredCardsUseCase;
import ru.rambler.popcorn.sdk.helpers.Logger;
import ru.rambler.popcorn.sdk.presentation.screens.geo.GeoActivity;
import ru.rambler.popcorn.sdk.presentation.web.WebViewUtils;

public class ProfilePresenter extends BasePresenter<ProfileView> {

    private final NetworkStateManager networkState;
    private final UserProfileRequest userInfoUseCase;
    private final BonusBalanceRequest balanceUseCase;
    private final BonusTargetActionRequest friendPurchasesUseCase;
    private final CityRepository cityRepository;
    private final RemoveStoredCardsUseCase removeCardUseCase;
    private final PaymentCardsRequest storedCardsUseCase;
    private final SessionManager authState;
    /**
     * Read only for the saved email and phone in loadUserInfo, each looked up with authState.
     */
    private final PreferencesStore urlFactory;

    /**
     * Starts as NORMAL, is flipped by toggleWebViewSize, and is copied into each UserAccountParams
     * that loadUserInfo builds.
     */
    private WebViewSize webViewSize;
    /**
     * Holds the auth-session subscription that onStart2 adds for logged-out users in debug.
     */
    private io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Used only by onAuthResult, which saves a null user through it.
     */
    private AccountService userStorage;
    private final AuthSessionStore authManager;
    /**
     * isDebug gates both the auth-session listener in onStart2 and the user-info reload in
     * updateCity.
     */
    private final AppConfig featureFlag;

    public ProfilePresenter(
            NetworkStateManager networkState,
            UserProfileRequest userInfoUseCase,
            BonusBalanceRequest balanceUseCase,
            BonusTargetActionRequest friendPurchasesUseCase,
            CityRepository cityRepository,
            RemoveStoredCardsUseCase removeCardUseCase,
            PaymentCardsRequest storedCardsUseCase,
            SessionManager authState,
            PreferencesStore urlFactory,
            AccountService userStorage,
            AuthSessionStore authManager,
            AppConfig featureFlag
    ) {
        this.networkState = networkState;
        this.userInfoUseCase = userInfoUseCase;
        this.balanceUseCase = balanceUseCase;
        this.friendPurchasesUseCase = friendPurchasesUseCase;
        this.cityRepository = cityRepository;
        this.removeCardUseCase = removeCardUseCase;
        this.storedCardsUseCase = storedCardsUseCase;
        this.authState = authState;
        this.urlFactory = urlFactory;
        this.webViewSize = WebViewSize.NORMAL;
        this.userStorage = userStorage;
        this.authManager = authManager;
        this.featureFlag = featureFlag;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart2() {
        super.onStart2();

        // Runs before the login branch, so the city block is drawn with request code 0, which
        // takes the default branch of showCity.
        refresh();

        // Logged-in users get the profile request; logged-out users get a loading indicator, the
        // stored cards and, in debug, an auth listener.
        if (authState.isLoggedIn()) {
            loadUserInfo(false);
        } else {
            getView2().showLoading();
            loadStoredCards();
            if (featureFlag.isDebug()) {
                // The session is observed on an io thread and delivered on the main thread, where
                // AuthResultAction calls onAuthResult to store the tokens and load the profile.
                compositeDisposable.add(authManager.observeSession()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(AuthResultAction.create(this)));
            }
        }
        // Balance and friend purchases load whether or not the user is logged in.
        loadBalance();
        loadFriendPurchases();
    }

    public boolean isLoggedIn() {
        return authState.isLoggedIn();
    }

    /**
     * The item is a Counter whose count goes to showBonus; a null item changes nothing and errors
     * are only logged.
     */
    public void loadBalance() {
        subscribe2(balanceUseCase.newDefaultRequest().execute(), new rx.Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.logError(e);
            }

            @Override
            public void onNext(Object o) {
                showCount((Counter) o);
            }

            private void showCount(Counter counter) {
                if (counter != null) {
                    getView2().showBonus(counter.getCount());
                }
            }
        });
    }

    /**
     * withCityPicker goes straight into UserAccountParams: onStart2 and onAuthResult pass false,
     * updateCity passes true.
     */
    public void loadUserInfo(final Boolean withCityPicker) {
        subscribe2(userInfoUseCase.newDefaultRequest().execute(), new rx.Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.logError(e);
            }

            @Override
            public void onNext(Object wallet) {
                showUserInfo((UserWallet) wallet);
            }

            private void showUserInfo(UserWallet wallet) {

                City city = cityRepository.getSelectedCity();

                // The account web view is built only when isKinoteatrApp holds, from the session,
                // the connectivity and the current webViewSize.
                if (WebViewUtils.isKinoteatrApp(getView2().getFragment().getContext())) {

                    String url = WebViewUtils.getAccountUrl(getView2().getFragment().getContext());
                    String cookiesUrl = WebViewUtils.getRamblerIdRootUrl(getView2().getFragment().getContext());
                    String rsId = authState.getRsId();
                    // The refresh token becomes kinoteatrMail; onAuthResult stores the session
                    // mail there, so after sign-in this is that mail.
                    String kinoteatrMail = authState.getRefreshToken();

                    getView2().showWebView(new UserAccountParams(url, cookiesUrl, rsId, webViewSize, networkState.isConnected(), kinoteatrMail, city.getId(), withCityPicker));
                }

                // Email and phone are shown together with the wallet on both branches.
                String email = urlFactory.getSavedEmail(authState);
                String phone = urlFactory.getSavedPhone(authState);

                getView2().showUserInfo(wallet, email, phone);
            }
        });
    }

    /**
     * Only a non-null list reaches the view and hides the loading indicator; a null item or an
     * error leaves the indicator as it is, and errors are only logged.
     */
    public void loadStoredCards() {
        subscribe2(storedCardsUseCase.newDefaultRequest().execute(), new rx.Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.logError(e);
            }

            @Override
            public void onNext(Object o) {
                showStoredCards((List<StoredCard>) o);
            }

            private void showStoredCards(final List<StoredCard> storedCards) {
                if (storedCards != null) {
                    getView2().showStoredCards(storedCards);
                    getView2().hideLoading();
                }
            }
        });
    }

    public void loadFriendPurchases() {
        subscribe2(friendPurchasesUseCase.newDefaultRequest().execute(), new rx.Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.logError(e);
            }

            @Override
            public void onNext(Object result) {
                showFriendPurchases((List<Price>) result);
            }

            // The block is visible only for a non-empty list. The first entry whose fee equals
            // FRIEND_PURCHASE_COMPLETE sets the invite bonus, with its amount rounded, so 12.5 shows as
            // 13; later matches are ignored.
            private void showFriendPurchases(final List<Price> friendPurchase) {
                final boolean showBlock = friendPurchase != null && !friendPurchase.isEmpty();
                if (showBlock) {
                    for (int i = 0; i < friendPurchase.size(); i++) {
                        if (friendPurchase.get(i).getFee() == ActionType.FRIEND_PURCHASE_COMPLETE) {
                            getView2().showUserId(Math.round(friendPurchase.get(i).getAmount()));
                            break;
                        }
                    }
                }
                // Both calls run even for a null or empty list, so such a result hides the block
                // and still clears the loading indicator set in onStart2.
                getView2().setFriendPurchaseVisible(showBlock);
                getView2().hideLoading();
            }
        });
    }

    /**
     * When offline, no request is made and a connection message is shown instead.
     */
    public void removeCard(StoredCard storedCard) {
        if (networkState.isConnected()) {
            // The use case gets a one-element list holding this card, set before newDefaultRequest
            // is built.
            removeCardUseCase.setStoredCards(Collections.singletonList(storedCard));

            subscribe2(removeCardUseCase.newDefaultRequest().execute(), new rx.Subscriber() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {

                    // A failure shows a generic error message and is not logged.
                    getView2().showMessage(R.string.error_loading);
                }

                @Override
                public void onNext(Object o) {
                    // The returned CardList is not read; success only reloads the cards by calling
                    // loadStoredCards again.
                    onCardsRemoved((CardList) o);
                }

                private void onCardsRemoved(final CardList cardList) {
                    loadStoredCards();
                }
            });
        } else {
            getView2().showMessage(R.string.profile_auth_connection_info);
        }
    }

    /**
     * The session is cleared first, then the on-screen card list is emptied; showNoCard is called
     * only when isKinoteatrApp holds.
     */
    public void logout() {
        authState.logout();
        if (WebViewUtils.isKinoteatrApp(getView2().getFragment().getContext())) {
            getView2().showNoCard();
        }

        getView2().showStoredCards(Collections.EMPTY_LIST);
    }

    /**
     * Request code 0 matches neither special code in showCity, so this always takes the default
     * branch with the city not changeable.
     */
    public void refresh() {
        showCity(0, false);
    }

    public void clearCity() {
        cityRepository.selectNearCity();
    }

    /**
     * With canChangeCity, the selection is reset to the near city and GeoActivity is started from
     * the fragment for a result with code 2354; otherwise the stored selection is restored, its
     * name is shown and the default city is displayed.
     */
    public void handleCityClick(boolean canChangeCity) {
        if (canChangeCity) {
            clearCity();

            Fragment fragment = getView2().getFragment();

            fragment.startActivityForResult(new Intent(fragment.getContext(), GeoActivity.class), 2354);
        } else {
            refreshCityName();

            getView2().showDefaultCity();
        }
    }

    /**
     * A city for which isTypeOne is true shows the stored city's name instead, or no name if none
     * is stored; other cities show their own name.
     */
    public void updateCity() {
        City city = cityRepository.getSelectedCity();

        if (city.isTypeOne()) {
            City storedCity = cityRepository.getStoredCity();
            if (storedCity != null) {
                getView2().showCityName(storedCity.getName());
            }
        } else {
            getView2().showCityName(city.getName());
        }
        // For a logged-in user in debug, the web view is rebuilt with the city picker turned on.
        if (authState.isLoggedIn() && featureFlag.isDebug()) {
            loadUserInfo(true);
        }
    }

    /**
     * Example: requestCode 5354 restores the selection and shows a fixed choice; 5326 shows a
     * changeable choice; any other code, such as 0 from refresh, checks the searchable cities.
     * With one or none, the mismatch and unavailable states are shown; otherwise a type 1 city
     * with latitude above 0 gets the regional choice and any other city gets showCityChoice with
     * canChangeCity.
     */
    public void showCity(final int requestCode, final boolean canChangeCity) {
        // Read before the branch, so in the 5354 case showCityChoice gets the city from before
        // refreshCityName restores the selection.
        City city = cityRepository.getSelectedCity();

        if (requestCode == 5354) {
            refreshCityName();

            getView2().showCityChoice(city, false);

        } else if (requestCode == 5326) {
            getView2().showCityChoice(city, true);
        } else {
            if (cityRepository.getCitiesForSearch().size() <= 1) {
                getView2().showCityMismatch();
                getView2().showCityUnavailable();
            } else {
                if (city.getType() == 1 && city.getLatitude()>0) {
                    getView2().showRegionalChoice();
                } else {
                    getView2().showCityChoice(city, canChangeCity);
                }
            }
        }
    }

    /**
     * The restore must come first so that getSelectedCity returns the restored city, whose name is
     * then shown.
     */
    private void refreshCityName() {
        cityRepository.restoreSelectedCity();
        getView2().showCityName(cityRepository.getSelectedCity().getName());
    }

    /**
     * Flips between the two sizes and pushes the new one to the view; the next web view from
     * loadUserInfo uses it too.
     */
    public void toggleWebViewSize() {
        switch (webViewSize) {
            case NORMAL:
                webViewSize = WebViewSize.EXTENDED;
                break;
            case EXTENDED:
                webViewSize = WebViewSize.NORMAL;
                break;
        }
        getView2().setWebViewSize(webViewSize);
    }

    /**
     * Tokens are stored and a null user is saved before loadUserInfo, so the web view it builds
     * reads the new mail through getRefreshToken; the session store is cleared last.
     */
    void onAuthResult(AuthSession authSession) {
        authState.setAccessToken(authSession.getSessionId());
        authState.setRefreshToken(authSession.getMail());
        userStorage.saveUser((RamblerUser)null);
        loadUserInfo(false);
        authManager.clear();
    }
}
