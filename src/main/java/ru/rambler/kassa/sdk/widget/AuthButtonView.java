/*
 * A button drawn from an inflated layout whose look and clickability follow one of three states.
 * init loads the colours, inflates the title and progress bar, and then sets DISABLED. Each later
 * setState call repaints the button through applyState. Clicks reach the caller's listener only in
 * the ENABLED state.
 */
package ru.rambler.kassa.sdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ru.rambler.kassa.sdk.R;

public class AuthButtonView extends FrameLayout {

    private TextView titleView;
    private ProgressBar progressBar;
    private ButtonState state;
    private int enabledBackground;
    private int enabledTextColor;
    private int disabledBackground;
    private int disabledTextColor;
    private View container;


    public AuthButtonView(Context context) {
        super(context);
        init(context);
    }

    public AuthButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AuthButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    public void setOnClickListener(final View.OnClickListener listener) {
        // The caller's listener is wrapped, so clicks in DISABLED or PROGRESS state are dropped.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && state == ButtonState.ENABLED) {
                    listener.onClick(v);
                }
            }
        });
    }

    public ButtonState getState() {
        return state;
    }

    /**
     * The state must not be null, because switching on a null enum throws.
     */
    public void setState(ButtonState state) {
        this.state = state;
        applyState();
    }

    public void setText(String text) {
        this.titleView.setText(text);
    }

    // Implementation
    private void init(Context context) {
        // Colours must be loaded before setState, because applyState reads them.
        loadColors(context);

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        container = mInflater.inflate(R.layout.layout_button_view, null);
        addView(container);

        titleView = (TextView) container.findViewById(R.id.tvTitle);
        progressBar = (ProgressBar) container.findViewById(R.id.progressBar);
        // The progress spinner is tinted white to contrast with the enabled background.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE,
                PorterDuff.Mode.MULTIPLY);
        // Every new button starts disabled.
        setState(ButtonState.DISABLED);
    }

    private void loadColors(Context context) {
        enabledBackground = ContextCompat.getColor(context, R.color.auth_button_active);
        enabledTextColor = ContextCompat.getColor(context, R.color.auth_button_text_active);
        disabledBackground = ContextCompat.getColor(context, R.color.auth_button_inactive);
        disabledTextColor = ContextCompat.getColor(context, R.color.auth_button_text_inactive);
    }

    private void applyState() {
        switch (state) {
            case ENABLED:
                showEnabled();
                break;
            case DISABLED:
                showDisabled();
                break;
            case PROGRESS:
                showProgress();
                break;
        }
    }

    private void showEnabled() {
        titleView.setVisibility(VISIBLE);
        container.setBackgroundColor(enabledBackground);
        titleView.setTextColor(enabledTextColor);
        progressBar.setVisibility(INVISIBLE);
    }

    private void showDisabled() {
        titleView.setVisibility(VISIBLE);
        container.setBackgroundColor(disabledBackground);
        titleView.setTextColor(disabledTextColor);
        progressBar.setVisibility(INVISIBLE);
    }

    /**
     * Progress keeps the enabled background. The title is made INVISIBLE rather than GONE, so the
     * button keeps its size.
     */
    private void showProgress() {
        container.setBackgroundColor(enabledBackground);
        titleView.setVisibility(INVISIBLE);
        progressBar.setVisibility(VISIBLE);
    }

    public static enum ButtonState {
        ENABLED,
        DISABLED,
        PROGRESS
    }
}
