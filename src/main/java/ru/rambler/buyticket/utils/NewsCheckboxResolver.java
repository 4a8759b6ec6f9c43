/*
 * Controls a news-subscription checkbox that is shown only in debug configuration, and the user's
 * choice counts only there. bindView must run before notifyNewsChoice, since the view fields stay
 * null until ButterKnife fills them.
 */
package ru.rambler.buyticket.utils;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import ru.rambler.buyticket.R;
import ru.rambler.buyticket.config.SdkConfig;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;

public class NewsCheckboxResolver {

    private final SdkConfig settings;
    @BindView(R.id.subscription)
    View newsView;
    @BindView(R.id.chbxNews)
    CheckBox checkBox;

    public NewsCheckboxResolver(SdkConfig settings) {
        this.settings = settings;
    }

    public void bindView(View rootView) {
        ButterKnife.bind(this, rootView);
        updateNewsVisibility();
    }

    public void notifyNewsChoice(CheckoutState checkoutState) {
        boolean accepted = isNewsAccepted();
        applyNewsState(accepted);
        // The accepted flag is written into the checkout state's paid field, so outside debug that
        // field is always set to false.
        checkoutState.setPaid(accepted);
    }

    private boolean isNewsAccepted() {
        boolean checked = checkBox.isChecked();
        return (settings.isDebug()) && checked;
    }

    private void applyNewsState(boolean accepted) {
        // No-op.
    }

    private void updateNewsVisibility() {
        boolean visible = settings.isDebug();
        newsView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
