package ru.rambler.id.client.model.external.pair;

/**
 * Login and password of an e-mail sign-in.
 */
public class LoginPair extends NameValuePair {
    /**
     * The login is the pair's first value and the password its second.
     */
    public LoginPair(String login, String password) {
        super(login, password);
    }
}
