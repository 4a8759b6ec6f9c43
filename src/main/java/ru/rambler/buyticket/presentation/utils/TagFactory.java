/*
 * Builds single-line TextView tags meant for FlexboxLayout containers from a text and a set of
 * style resources. createTag applies the checkout tag style, and createMovieTag applies the
 * white-text movie styles with a promo variant. Both delegate to buildTag on the shared singleton,
 * which sets the text, background, color, size and margins.
 */
package ru.rambler.buyticket.presentation.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.utils.FontManager;

/**
 * реализация фабрика для создания элементов для перечисления тегов
 */
public final class TagFactory {
    /**
     * Single shared instance used by the static creators; the private constructor keeps any other
     * instance from being made.
     */
    public final static TagFactory instance = new TagFactory();

    private TagFactory() {

    }

    public static final TextView createTag(Context root, String text) {
        return instance.buildTag(root, text, R.drawable.checkout_tag_style, R.color.checkout_tag_text_view_color, R.dimen.checkout_tag_text_view_text_size, R.dimen.checkout_tag_text_view_margin);
    }

    public static final TextView createMovieTag(Context root, String text, boolean isPromo) {
        // isPromo picks the promo background; every other movie tag gets the event background.
        TextView tag = instance.buildTag(root, text, isPromo ? R.drawable.afisha_tag_style : R.drawable.event_tag_style, R.color.white, R.dimen.movie_tag_text_view_text_size, R.dimen.movie_tag_text_view_margin);
        tag.setTypeface(FontManager.getTypeface(FontManager.FontStyle.SFUIText));
        if (isPromo) {
            // setPadding takes raw pixels, so this promo-only padding does not scale with screen
            // density.
            tag.setPadding(20, 7, 20, 0);
        }
        return tag;
    }

    private TextView buildTag(Context root, String text, int background, int colorBack, int textSize, int margin) {
        TextView tag = new TextView(root);
        tag.setText(text);
        tag.setBackground(ContextCompat.getDrawable(root, background));
        tag.setTextColor(ContextCompat.getColor(root, colorBack));
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension because it already
        // returns pixels, so the size is not scaled twice.
        tag.setTextSize(0, root.getResources().getDimension(textSize));
        tag.setMaxLines(1);
        tag.setEllipsize(TextUtils.TruncateAt.END);
        // -2 is WRAP_CONTENT for both width and height; the same pixel margin is then set on all
        // four sides.
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(-2, -2);
        int m = root.getResources().getDimensionPixelSize(margin);
        params.setMargins(m, m, m, m);
        tag.setLayoutParams(params);
        return tag;
    }
}
