/*
 * Random helpers for particle setup, all built on Math.random, with every range bound inclusive.
 */
package ru.rambler.kassa.sdk.tickets.extensions;

import android.graphics.Bitmap;

public class ParticleUtils {

    public static Bitmap scaleBitmap(Bitmap bitmap){
        // The factor is 1, 2 or 3, so a 90x60 bitmap becomes 90x60, 45x30 or 30x20, and integer
        // division drops any remainder.
        int scaleFactor = randomInRange(1, 3);
        return Bitmap.createScaledBitmap(bitmap,
                bitmap.getWidth() / scaleFactor,
                bitmap.getHeight() / scaleFactor,
                false);
    }

    public static int randomAlpha(){
        return randomInRange( 30, 90 );
    }

    public static int randomUpTo( int limit) {
        // For a non-negative limit this gives 0 to limit inclusive; for example, limit 4 scales
        // [0,1) to [0,5) and truncation leaves 0..4.
        return (int) (Math.random() * (limit + 1));
    }

    private static int randomInRange(int min, int max) {
        if (min >= max) {
            throw new IllegalArgumentException("max must be greater than min");
        }

        // With min 30 and max 90 the span is 61 values, so the result runs from 30 to 90.
        return (int) (Math.random() * ((max - min) + 1)) + min;
    }
}
