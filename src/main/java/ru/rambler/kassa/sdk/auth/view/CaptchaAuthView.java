/*
 * Adds captcha handling to the auth view: show a loaded captcha, and start or stop its loading
 * indicator.
 */
package ru.rambler.kassa.sdk.auth.view;

import ru.rambler.id.client.model.external.Captcha;
import ru.rambler.kassa.sdk.domain.vo.RamblerUser;

public interface CaptchaAuthView extends AuthView<RamblerUser> {
    void showCaptcha(Captcha captcha);

    void showCaptchaLoading();

    void hideCaptchaLoading(Throwable error);
}
