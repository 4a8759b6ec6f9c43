package ru.rambler.kassa.sdk.domain.vo;

import java.io.Serializable;

/**
 * Serializable contact entry with a title, subtitle and URL. It is populated only through the
 * nested Builder, and only title and url have getters.
 */
public class Contact implements Serializable {

    private String title;
    private String subtitle;
    private String url;

    public String getTitle() {
        return title;
    }


    public String getUrl() {
        return url;
    }


    /**
     * Every with-method assigns a field on the single Contact created here and returns this for
     * chaining. build returns that instance rather than a copy.
     */
    public static class Builder {

        private Contact contact = new Contact();

        public Builder withTitle(String title) {
            contact.title = title;
            return this;
        }

        public Builder withSubtitle(String subtitle) {
            contact.subtitle = subtitle;
            return this;
        }

        public Builder withUrl(String url) {
            contact.url = url;
            return this;
        }

        public Contact build() {
            return contact;
        }

    }
}
