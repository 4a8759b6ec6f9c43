package ru.rambler.id.client.model.external;

import android.graphics.Bitmap;

/**
 * Captcha order: the order id the answer is sent with, its image and the alphabet of the answer.
 */
public class Captcha {
    private final String key;
    private final Bitmap image;
    private final String alphabet;

    /**
     * Nothing is checked. A null key or image is stored and returned as given.
     */
    public Captcha(String key, Bitmap image, String alphabet) {
        this.key = key;
        this.image = image;
        this.alphabet = alphabet;
    }

    public String getKey() {
        return key;
    }

    public Bitmap getImage() {
        return image;
    }
}
