/*
 * Wraps the identity client, the card API and the local database in RxJava 1 observables that load
 * the wallet, log the user in, keep the session alive, and list or remove saved cards. The login
 * observables reuse the access token held by SessionManager when one is stored. Otherwise they
 * obtain a token, fetch the profile, map it to a RamblerUser and, on emission, write the user's
 * rsid back as the access token. Card lists fetched from the API replace the cached card table on
 * each emission, while cached reads go straight to the DAO. Identity-client errors pass through
 * notifyError, which reports NoConnectionException instead whenever the device is offline.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import android.content.Intent;
import android.text.TextUtils;

import java.sql.SQLException;
import java.util.List;

import ru.rambler.buyticket.api.ApiErrorTransformer;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.dto.CardList;
import ru.rambler.id.client.RamblerIdClient;
import ru.rambler.id.client.error.ApiException;
import ru.rambler.id.client.error.ClientException;
import ru.rambler.id.client.error.ClientParseException;
import ru.rambler.id.client.error.HttpStatusException;
import ru.rambler.id.client.model.external.AccountProfile;
import ru.rambler.id.client.model.external.Captcha;
import ru.rambler.id.client.model.external.EmailType;
import ru.rambler.id.client.model.external.SocialProvider;
import ru.rambler.id.client.model.external.pair.LoginPair;
import ru.rambler.id.error.BannedException;
import ru.rambler.id.error.ConfirmationRequiredException;
import ru.rambler.id.error.InvalidRequestException;
import ru.rambler.id.error.LimitExceededException;
import ru.rambler.kassa.sdk.api.services.ApiService;
import ru.rambler.kassa.sdk.auth.profile.Credentials;
import ru.rambler.kassa.sdk.config.AppConfig;
import ru.rambler.kassa.sdk.database.DatabaseHelper;
import ru.rambler.kassa.sdk.database.dao.RamblerUserDao;
import ru.rambler.kassa.sdk.database.dao.StoredCardDao;
import ru.rambler.kassa.sdk.domain.NoConnectionException;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;
import ru.rambler.kassa.sdk.domain.vo.BooleanHolder;
import ru.rambler.kassa.sdk.domain.vo.RamblerUser;
import ru.rambler.kassa.sdk.domain.vo.StoredCard;
import ru.rambler.kassa.sdk.domain.vo.UserWallet;
import ru.rambler.kassa.sdk.auth.KassaApiClient;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public class AccountService {

    /**
     * Supplies the retry handler that loadStoredCards attaches with retryWhen.
     */
    private final RetryHandlerProvider ticketApi;

    /**
     * API service.
     */
    private final ApiService apiService;

    /**
     * Storage.
     */
    private final StoredCardDao cardDao;
    /**
     * Holds the saved user; saveUser calls recreateRamblerUserTable on databaseHelper just before
     * each save.
     */
    private final RamblerUserDao userStorage;
    /**
     * Used to recreate the card table before each fresh card list is saved, and the user table
     * before each user save.
     */
    private final DatabaseHelper databaseHelper;

    /**
     * Logins.
     */
    private final RamblerIdClient idClient;
    /**
     * Read only by the debug branch of restoreSession.
     */
    private final KassaApiClient loginManager;

    /**
     * Network handling.
     */
    private final NetworkStateManager networkState;

    /**
     * Config.
     */
    private final AppConfig sessionState;
    /**
     * Source of the current user and the stored access token; every login observable writes the
     * new rsid back here.
     */
    private final SessionManager userManager;

    /**
     * Data mappers.
     */
    private final DtoMapper cardMapper;

    /**
     * The parameter order must match AccountServiceFactory.get, which passes its providers
     * positionally, so reordering one requires reordering the other.
     */
    public AccountService(StoredCardDao cardDao, RamblerIdClient idClient, ApiService apiService, SessionManager userManager,
                          DtoMapper cardMapper, RetryHandlerProvider ticketApi, DatabaseHelper databaseHelper, RamblerUserDao userStorage,
                          NetworkStateManager networkState, AppConfig sessionState, KassaApiClient loginManager) {
        this.cardDao = cardDao;
        this.idClient = idClient;
        this.apiService = apiService;
        this.userManager = userManager;
        this.cardMapper = cardMapper;
        this.ticketApi = ticketApi;
        this.databaseHelper = databaseHelper;
        this.userStorage = userStorage;
        this.networkState = networkState;
        this.sessionState = sessionState;
        this.loginManager = loginManager;
    }

    /**
     * Emits one wallet built without any network call, from the session user and the cached cards,
     * with enabled set to true (loadState and loadCardsOnly pass false).
     */
    public rx.Observable<UserWallet> loadCachedState() {
        return rx.Observable.create(new rx.Observable.OnSubscribe<UserWallet>() {
            @Override
            public void call(rx.Subscriber<? super UserWallet> subscriber) {
                RamblerUser user = userManager.getCurrentUser();
                List<StoredCard> cards = null;

                // With no current user the DAO is not read, so the wallet carries a null card
                // list.
                if (user != null) {
                    try {
                        cards = cardDao.getAll();
                    } catch (SQLException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                }

                subscriber.onNext(new UserWallet.Builder()
                        .withCards(cards)
                        .withUser(user)
                        .withEnabled(true)
                        .build());

                subscriber.onCompleted();
            }
        });
    }

    /**
     * zipWith emits only once both the API card list and the user have arrived, so an error or an
     * empty completion from either side produces no wallet. When SessionManager already holds an
     * access token, the null credentials are never read.
     */
    public rx.Observable<UserWallet> loadState() {
        return loadStoredCards().zipWith(
                loginWithCredentials(null),
                (list, user) -> {
                    return new UserWallet.Builder()
                            .withCards(list)
                            .withUser(user)
                            .withEnabled(false)
                            .build();
                });
    }

    /**
     * Uses the same API fetch as loadState, so it also rewrites the card cache, but leaves the
     * user null.
     */
    public rx.Observable<UserWallet> loadCardsOnly() {
        return loadStoredCards().map((list) -> {
            return new UserWallet.Builder()
                    .withCards(list)
                    .withUser(null)
                    .withEnabled(false)
                    .build();
        });
    }

    /**
     * Runs getCaptcha synchronously on subscription. ApiException goes through notifyError, while
     * HttpStatusException is only printed and the stream then completes without emitting.
     */
    public rx.Observable<Captcha> checkCaptcha() {
        return rx.Observable.create(new rx.Observable.OnSubscribe<Captcha>() {
            @Override
            public void call(rx.Subscriber<? super Captcha> subscriber) {
                try {
                    Captcha captcha = idClient.getCaptcha();
                    subscriber.onNext(captcha);
                } catch (ApiException e) {
                    notifyError(subscriber, e);
                } catch (HttpStatusException e) {
                    e.printStackTrace();
                }

                subscriber.onCompleted();
            }
        });
    }

    /**
     * Completes social sign-in from an activity result, but only when no token is stored. Unlike
     * loginWithCredentials, it updates only the access token and never calls saveUser.
     */
    public rx.Observable<RamblerUser> loginFromIntent(int requestCode, Intent data) {
        return rx.Observable.create(new rx.Observable.OnSubscribe<RamblerUser>() {
            @Override
            public void call(rx.Subscriber<? super RamblerUser> subscriber) {

                String token = userManager.getAccessToken();

                try {

                    // Obtain a token if none is stored.
                    if (TextUtils.isEmpty(token)) {
                        // requestCode and data are handed unchanged to the identity client, which
                        // extracts the token from the result.
                        token = idClient.completeSocialAuth(requestCode, data).getToken();
                    }

                    // Fetch profile information.
                    AccountProfile profile = idClient.getProfileInfo(null, token);
                    RamblerUser user = cardMapper.toRamblerUser(profile, token);
                    subscriber.onNext(user);

                } catch (ApiException | InvalidRequestException |
                        ConfirmationRequiredException | HttpStatusException |
                        LimitExceededException | ClientException | ClientParseException e) {
                    e.printStackTrace();
                    notifyError(subscriber, e);
                }

                subscriber.onCompleted();
            }
        }).doOnNext((user) -> {
            // Storing the rsid as the access token means later logins skip token acquisition and
            // go straight to the profile fetch.
            userManager.setAccessToken(user.getRsid());
        });
    }

    /**
     * A stored token takes priority, so credentials are used only when SessionManager holds no
     * token.
     */
    public rx.Observable<RamblerUser> loginWithCredentials(final Credentials credentials) {
        return rx.Observable.create(new rx.Observable.OnSubscribe<RamblerUser>() {
            @Override
            public void call(rx.Subscriber<? super RamblerUser> subscriber) {

                String token = userManager.getAccessToken();

                try {

                    // Obtain a token if none is stored.
                    if (TextUtils.isEmpty(token)) {
                        // resolveToken returns null for a preselected non-Twitter provider or
                        // after an HttpStatusException, and that null is then passed on to
                        // getProfileInfo.
                        token = resolveToken(credentials);
                    }

                    // Fetch profile information.
                    AccountProfile profile = idClient.getProfileInfo(null, token);
                    RamblerUser user = cardMapper.toRamblerUser(profile, token);
                    subscriber.onNext(user);
                } catch (ApiException | InvalidRequestException |
                        ConfirmationRequiredException | HttpStatusException |
                        LimitExceededException e) {
                    e.printStackTrace();
                    notifyError(subscriber, e);
                }

                subscriber.onCompleted();
            }
        }).doOnNext((user) -> {
            userManager.setAccessToken(user.getRsid());
            // saveUser merges the email and phone already held by the session user into this user
            // before persisting it.
            saveUser(user);
        });
    }

    /**
     * Always uses the given token and ignores any stored one, then stores the rsid and saves the
     * user exactly as loginWithCredentials does.
     */
    public rx.Observable<RamblerUser> loginWithToken(final String token) {
        return rx.Observable.create(new rx.Observable.OnSubscribe<RamblerUser>() {
            @Override
            public void call(rx.Subscriber<? super RamblerUser> subscriber) {

                try {
                    // Fetch profile information.
                    AccountProfile profile = idClient.getProfileInfo(null, token);
                    RamblerUser user = cardMapper.toRamblerUser(profile, token);
                    subscriber.onNext(user);
                } catch (ApiException | InvalidRequestException |
                        ConfirmationRequiredException | HttpStatusException |
                        LimitExceededException e) {
                    e.printStackTrace();
                    notifyError(subscriber, e);
                }

                subscriber.onCompleted();
            }
        }).doOnNext((user) -> {
            userManager.setAccessToken(user.getRsid());
            saveUser(user);
        });
    }

    /**
     * Picks a login path from the credentials. For a preselected account, only TWITTER yields a
     * token, through social credentials. For manual login, the email type chooses between a web
     * session (RAMBLER) and an external-account session (OTHER). An HttpStatusException is printed
     * and leaves the token null.
     */
    private String resolveToken(Credentials credentials) throws ApiException,
            InvalidRequestException,
            LimitExceededException,
            ConfirmationRequiredException {

        String token = null;
        String login = credentials.getLogin();
        String password = credentials.getPassword();
        String id = credentials.getId();

        // getUser returns the social provider of the preselected account and is compared only
        // against TWITTER.
        SocialProvider provider = credentials.getUser();

        try {

            // Use preselected account.
            if (credentials.hasUser()) {
                if (provider == SocialProvider.TWITTER) {
                    token = idClient.loginWithSocialCredentials(provider, id, credentials.getToken()).getToken();
                }
            }
            // Handle manual login.
            else {
                EmailType emailType = idClient.getEmailType(login);
                switch (emailType) {
                    case RAMBLER: {
                        token = idClient.createWebSession(withCaptcha(new LoginPair(login, password), credentials));
                        break;
                    }
                    case OTHER: {
                        token = idClient.createSessionByExternalAccount(withCaptcha(new LoginPair(login.replace("@", "#"), password), credentials));
                        break;
                    }
                }
            }
        } catch (HttpStatusException e) {
            e.printStackTrace();
        }

        return token;
    }

    /** The pair carries the captcha answered on the captcha screen, if any, to pass the ID's rate limit. */
    private static LoginPair withCaptcha(LoginPair pair, Credentials credentials) {
        // Mutates the given pair and returns the same instance, so the call can sit inline as an
        // argument. The captcha key and answer are forwarded exactly as the credentials hold them.
        pair.setSecondFactor(credentials.getCaptchaKey(), credentials.getCaptchaAnswer());
        return pair;
    }

    public rx.Observable<Object> restoreSession() {

        // isDebug chooses between prolonging the session through the identity client and checking
        // it through KassaApiClient.
        if (!sessionState.isDebug()) {
            // Emits no items. It completes after prolonging a logged-in session, or right away
            // when nobody is logged in.
            return rx.Observable.create(new rx.Observable.OnSubscribe<Object>() {
                @Override
                public void call(rx.Subscriber<? super Object> subscriber) {
                    try {
                        if (userManager.isLoggedIn()) {
                            idClient.prolongateSession(userManager.getAccessToken());
                        }

                        subscriber.onCompleted();
                    }
                    // Reset session if user is banned.
                    catch (BannedException e) {
                        // Logging out before reporting the error means the banned user's stored
                        // session is gone by the time subscribers see BannedException.
                        userManager.logout();
                        subscriber.onError(e);
                    }
                    // Report other errors.
                    catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            });
        } else {

            // In this branch isLoggedIn is checked when restoreSession is called, not at
            // subscription, whereas the other branch checks at subscription.
            if (userManager.isLoggedIn()) {
                // A failed check logs the user out but is not reported as an error; every result
                // is mapped to a placeholder Object.
                return loginManager.checkSession(userManager.getAccessToken()).toObservable().map((item) -> {

                    // Logout on error.
                    if (!item.isSuccess()) {
                        userManager.logout();
                    }

                    // Ignore the reuslt.
                    return new Object();
                });
            } else {
                // Completes at once with no items when nobody is logged in.
                return rx.Observable.empty();
            }
        }
    }

    public rx.Observable<List<StoredCard>> getStoredCards() {
        // mergeWith subscribes to both sources, so a subscriber can receive two lists: the cached
        // one, then the fresh API list, which also replaces the cache.
        return loadCachedCards().mergeWith(loadStoredCards());
    }

    /**
     * Order matters here. retryWhen sits after ApiErrorTransformer so the retry handler sees the
     * transformed errors, and map runs before doOnNext so the cache stores StoredCard objects
     * rather than DTOs.
     */
    private rx.Observable<List<StoredCard>> loadStoredCards() {
        return apiService.getStoredCards()
                .compose(new ApiErrorTransformer<>(networkState))
                .retryWhen(ticketApi.getRetryHandler())
                .map((cards) -> cardMapper.toStoredCards(cards))
                .doOnNext((list) -> {
                    try {
                        // The table is recreated before saveAll so cards absent from the new list
                        // do not remain cached. On SQLException the list is still emitted
                        // downstream.
                        databaseHelper.recreateStoredCardTable();
                        cardDao.saveAll(list);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Reads every cached card on subscription; a database error is passed to the subscriber.
     */
    private rx.Observable<List<StoredCard>> loadCachedCards() {
        return rx.Observable.create(new rx.Observable.OnSubscribe<List<StoredCard>>() {
            @Override
            public void call(rx.Subscriber<? super List<StoredCard>> subscriber) {
                try {
                    subscriber.onNext(cardDao.getAll());
                } catch (SQLException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }

                subscriber.onCompleted();
            }
        });
    }

    /**
     * Ignores null. Before saving it mutates user, taking the session user's non-empty email and
     * phone over the fetched values. It then saves a copy whose email falls back to the phone when
     * the email is empty. Example: email "" and phone "P" are stored as email "P"; a session email
     * "a@x" overrides a fetched "b@x".
     */
    public void saveUser(RamblerUser user) {
        try {

            if (user != null) {
                mergeUserName(user);
                mergeUserLogin(user);

                databaseHelper.recreateRamblerUserTable();
                userStorage.save(
                        new RamblerUser.Builder(user)
                                .withEmail(!TextUtils.isEmpty(user.getEmail()) ? user.getEmail() : user.getPhone())
                                .build());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the current session user's email onto user when that email is non-empty; otherwise
     * user keeps its own email.
     */
    private void mergeUserName(RamblerUser user) {
        RamblerUser current = userManager.getCurrentUser();

        if (current != null) {
            String email = current.getEmail();

            if (!TextUtils.isEmpty(email)) {
                user.setEmail(email);
            }
        }
    }

    /**
     * Copies the current session user's phone onto user when that phone is non-empty.
     */
    private void mergeUserLogin(RamblerUser user) {
        RamblerUser current = userManager.getCurrentUser();

        if (current != null) {
            String phone = current.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                user.setPhone(phone);
            }
        }
    }

    /**
     * Sends the cards' numbers, mapped by cardMapper, to the API. The local rows are deleted in
     * doOnSubscribe, before the request is made, so the cache loses them whatever the API
     * responds.
     */
    public rx.Observable<CardList> removeStoredCards(List<StoredCard> cards) {
        return apiService.removeUserStoredCard(cardMapper.toCardNumbers(cards))
                .doOnSubscribe(() -> {
                    try {
                        cardDao.delete(cards);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Checks the login taken from credentials.getLogin(). An invalid result is reported as
     * ConfirmationRequiredException carrying the message "IncorrectPasswordException".
     */
    public rx.Observable<BooleanHolder> verifyPassword(Credentials credentials) {
        return rx.Observable.create(new rx.Observable.OnSubscribe<BooleanHolder>() {
            @Override
            public void call(rx.Subscriber<? super BooleanHolder> subscriber) {
                try {
                    String login = credentials.getLogin();
                    EmailType emailType = idClient.getEmailType(login);

                    boolean isValid = false;

                    // RAMBLER logins are checked with isSessionActive; OTHER logins use the
                    // verified flag of the external account, looked up with '@' replaced by '#'.
                    switch (emailType) {
                        case RAMBLER: {
                            isValid = idClient.isSessionActive(login);
                            break;
                        }
                        case OTHER: {
                            isValid = idClient.getEmailAccountInfo(login.replace("@", "#")).isVerified();
                            break;
                        }
                        default: {
                            throw new RuntimeException("Invalid email");
                        }
                    }

                    if (!isValid) {
                        throw new ConfirmationRequiredException("IncorrectPasswordException");
                    }

                    // Reached only when isValid is true, so the holder emitted is always true.
                    subscriber.onNext(new BooleanHolder(isValid));
                } catch (ApiException | ConfirmationRequiredException e) {
                    notifyError(subscriber, e);
                } catch (HttpStatusException e) {
                    e.printStackTrace();
                }

                subscriber.onCompleted();
            }
        });
    }

    /**
     * Connectivity is checked when the error occurs; when offline, the original exception is
     * replaced by NoConnectionException and not passed on.
     */
    private void notifyError(rx.Subscriber subscriber, Throwable e) {
        if (!networkState.isConnected()) {
            subscriber.onError(new NoConnectionException());
        } else {
            subscriber.onError(e);
        }
    }
}
