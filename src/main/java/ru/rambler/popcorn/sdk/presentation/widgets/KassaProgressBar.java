/*
 * Progress bar that tints its indeterminate drawable with the configured primary color. Both
 * constructors that take attributes inject a ResultHolder through ComponentHolder and apply the
 * color when the holder has a result. The context-only constructor skips both steps, so the
 * injected field stays null there.
 */
package ru.rambler.popcorn.sdk.presentation.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import javax.inject.Inject;

import ru.rambler.kassa.error.ErrorReporter;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.di.ComponentHolder;

public class KassaProgressBar extends ProgressBar{

    /**
     * Holds a ResultHolder despite its name, and is set by the injection inside applyTint.
     */
    @Inject
    ResultHolder kassaComponent;

    public KassaProgressBar(Context context) {
        super(context);
    }

    public KassaProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTint(context, attrs);
    }

    public KassaProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTint(context, attrs);
    }

    private void applyTint(Context context, AttributeSet attrs) {
        // Injection has to happen before the field is read on the next line.
        ComponentHolder.getComponent().inject(this);
        final ResultHolder holder = kassaComponent;
        if (holder.hasResult()) {
            try {
                int tintId = holder.getResult().getTicketsSdkConfig().getPrimaryColor();
                // SRC_IN keeps the drawable's shape and replaces its colors with the primary
                // color.
                getIndeterminateDrawable().setColorFilter(tintId, PorterDuff.Mode.SRC_IN);
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
    }
}
