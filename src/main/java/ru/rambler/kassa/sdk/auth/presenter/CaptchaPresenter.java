/*
 * Drives a captcha login screen. On attach it fetches a captcha from the account service unless
 * the view already holds one, then hands it to showCaptcha. The inherited load logs in through
 * loginWithCredentials with the view's credentials and passes the RamblerUser to onAuthSuccess.
 */
package ru.rambler.kassa.sdk.auth.presenter;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.id.client.model.external.Captcha;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.auth.view.CaptchaAuthView;
import ru.rambler.kassa.sdk.domain.vo.RamblerUser;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public class CaptchaPresenter extends AbstractLoadPresenter<RamblerUser, CaptchaAuthView> {

    private final AccountService accountService;

    public CaptchaPresenter(final SessionManager base, final CityRepository geo, NetworkStateManager networkStateManager, AccountService accountService) {
        super(base, geo, networkStateManager);
        this.accountService = accountService;
    }

    @Override
    protected rx.Observable<RamblerUser> createRequest() {
        return accountService.loginWithCredentials(view.getCredentials());
    }

    @Override
    public void onViewAttached() {
        // When the view already has items, no new captcha is fetched, so the captcha currently
        // shown survives a repeated attach.
        if (!view.hasItems()) {
            loadCaptcha();
        }
    }

    public void loadCaptcha() {
        clearSubscriptions();
        // The loading state starts before the request is subscribed; an error ends it by handing
        // the throwable to hideCaptchaLoading, while a result goes to showCaptcha.
        view.showCaptchaLoading();
        subscribe(accountService.checkCaptcha(),  new rx.Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideCaptchaLoading(e);
            }

            @Override
            public void onNext(Object o) {
                // The subscriber is raw, so each item is cast to Captcha; an item of any other
                // type throws ClassCastException here.
                handleCaptcha((Captcha) o);
            }

            public void handleCaptcha(final Captcha data) {
                view.showCaptcha(data);
            }
        });
    }
}
