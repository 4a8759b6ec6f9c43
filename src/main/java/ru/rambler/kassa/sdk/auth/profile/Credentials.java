/*
 * Serializable bag of login, password, social provider, token and captcha fields carried through
 * the auth flow, tagged with where the flow started.
 */
package ru.rambler.kassa.sdk.auth.profile;

import android.text.TextUtils;

import java.io.Serializable;

import ru.rambler.id.client.model.external.SocialProvider;

public class Credentials implements Serializable {

    public enum Origin {
        NAVIGATION, TICKETS
    }

    /**
     * id, user and token have getters only; neither constructor nor any setter in this class
     * assigns them.
     */
    private String id;
    private String login;
    private String password;
    private SocialProvider user;
    private String token;
    private String captchaKey;
    private String captchaAnswer;
    /**
     * Defaults to NAVIGATION unless the one-argument constructor sets another origin.
     */
    private Origin origin = Origin.NAVIGATION;

    public Credentials() {
        // Empty
    }

    public Credentials(final Origin origin) {
        this.origin = origin;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public SocialProvider getUser() {
        return user;
    }

    public String getId() {
        return id;
    }

    public boolean hasUser() {
        return user != null;
    }

    public boolean hasCredentials() {
        // Both login and password must be non-null and non-empty; a login alone gives false.
        return !TextUtils.isEmpty(login) && !TextUtils.isEmpty(password);
    }

    public String getToken() {
        return token;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public void setLogin(final String login) {
        this.login = login;
    }

    public void setCaptchaKey(final String captchaKey) {
        // CaptchaFragment stores the shown captcha's key here and the typed answer through
        // setCaptchaAnswer.
        this.captchaKey = captchaKey;
    }

    public void setCaptchaAnswer(final String captchaAnswer) {
        this.captchaAnswer = captchaAnswer;
    }

    public String getCaptchaKey() {
        return captchaKey;
    }

    public String getCaptchaAnswer() {
        return captchaAnswer;
    }

    public Origin getOrigin() {
        return origin;
    }
}
