/*
 * Holds fixed OAuth authorization addresses for Facebook and VK. Because the constructor is
 * private, only the nested subclasses can extend the class, so these two are its only kinds. Each
 * fixes its address when built, and the final getUrl returns it unchanged.
 */
package ru.rambler.kinoteatr_auth.remote;

import java.io.Serializable;

public abstract class SocialAuthUrl implements Serializable {
    private final String url;

    private SocialAuthUrl(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }

    /**
     * Requests an authorization code with the email scope and a fixed state value.
     */
    public static final class FacebookAuthUrl extends SocialAuthUrl {
        public FacebookAuthUrl() {
            super("https://www.facebook.com/v4.0/dialog/oauth" +
                    "?client_id=FACEBOOK_APP_ID" +
                    "&redirect_uri=https://dev.app-host.example/auth/modal.html" +
                    "&state={st=state123abc,ds=123456789}" +
                    "&response_type=code" +
                    "&scope=email");
        }
    }

    /**
     * Requests an authorization code with email and photos scopes, redirecting to the same page as
     * the Facebook address.
     */
    public static final class VkAuthUrl extends SocialAuthUrl {
        public VkAuthUrl() {
            super("https://oauth.vk.com/authorize" +
                    "?client_id=VK_APP_ID" +
                    "&display=page" +
                    "&redirect_uri=https://dev.app-host.example/auth/modal.html" +
                    "&scope=email,photos" +
                    "&response_type=code" +
                    "&v=5.101");
        }
    }

}
