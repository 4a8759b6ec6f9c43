// Stand-in for a badge drawable library (lib.badge.drawable), which no registry serves: a rounded badge with the number or text it is given.
package lib.badge.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class BadgeDrawable extends Drawable {
    public static final int TYPE_NUMBER = 1;
    public static final int TYPE_ONLY_ONE_TEXT = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int badgeColor;
    private final int textColor;
    private final float padding;

    private BadgeDrawable(Builder builder) {
        text = builder.type == TYPE_NUMBER ? String.valueOf(builder.number) : builder.text1;
        badgeColor = builder.badgeColor;
        textColor = builder.textColor;
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, metrics));
        paint.setTextAlign(Paint.Align.CENTER);
        padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, metrics);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = bounds.height() / 2f;
        paint.setColor(badgeColor);
        canvas.drawRoundRect(new RectF(bounds), radius, radius, paint);
        paint.setColor(textColor);
        Paint.FontMetrics font = paint.getFontMetrics();
        canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - (font.ascent + font.descent) / 2, paint);
    }

    @Override
    public int getIntrinsicHeight() {
        Paint.FontMetrics font = paint.getFontMetrics();
        return (int) Math.ceil(font.descent - font.ascent + 2 * padding);
    }

    /** Never narrower than high, so one character gives a circle. */
    @Override
    public int getIntrinsicWidth() {
        return Math.max(getIntrinsicHeight(), (int) Math.ceil(paint.measureText(text) + 4 * padding));
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private int type = TYPE_NUMBER;
        private int badgeColor = 0xFFCC3333;
        private int textColor = 0xFFFFFFFF;
        private int number;
        private String text1 = "";

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder badgeColor(int color) {
            this.badgeColor = color;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder number(int number) {
            this.number = number;
            return this;
        }

        public Builder text1(String text1) {
            this.text1 = text1;
            return this;
        }

        public BadgeDrawable build() {
            return new BadgeDrawable(this);
        }
    }
}
