package ru.rambler.kassa.sdk.auth;

/** The sign-in service's answer about a session: its result code, whether it is alive, its token. */
public class SessionInfo {
    private final int code;
    private final boolean active;
    private final String token;

    public SessionInfo(int code, boolean active, String token) {
        this.code = code;
        this.active = active;
        this.token = token;
    }

    /**
     * True only when the session is alive, whatever the code.
     */
    public boolean isSuccess() {
        return active;
    }
}
