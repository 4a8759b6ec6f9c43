package ru.rambler.id.client.model.external;

/**
 * Session made by a sign-in: the session id (rsid) as token, and the login it belongs to.
 */
public class AuthSession {
    private final String token;
    private final String login;

    /**
     * Neither value is checked, so a null token comes back from getToken as null.
     */
    public AuthSession(String token, String login) {
        this.token = token;
        this.login = login;
    }

    public String getToken() {
        return token;
    }
}
