/*
 * Contract for items that paint themselves with a caller-supplied Paint and advance their own
 * state through update.
 */
package ru.rambler.kassa.sdk.tickets.extensions;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface DrawableItem {
    void draw(Canvas canvas, Paint p);

    void update();
}
