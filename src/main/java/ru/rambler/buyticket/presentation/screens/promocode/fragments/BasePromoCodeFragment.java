/*
 * Provides the shared screen for each single-field step of the promo-code flow: a toolbar, one
 * text input, a next button, an info line and a progress bar, all inflated from one layout.
 * Subclasses supply the title, hint, button label, validity check and next-button action, while
 * the presenter reports back through the view methods to show loading, success or errors. Flow
 * state and navigation come from the host activity, which must be a PromocodeActivity for the cast
 * to succeed. The view methods dereference bound fields, so they must only run between
 * onViewCreated and unbinding.
 */
package ru.rambler.buyticket.presentation.screens.promocode.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.error.ApiException;
import ru.rambler.buyticket.presentation.screens.promocode.PromocodeActivity;
import ru.rambler.buyticket.presentation.screens.promocode.PromocodeIntention;
import ru.rambler.buyticket.presentation.screens.promocode.view.PromoCodeView;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.base.MvpFragment;

public abstract class BasePromoCodeFragment<Presenter extends BasePresenter> extends MvpFragment<Presenter> implements PromoCodeView {
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.promo_code_input) EditText inputEditText;
    @BindView(R.id.promo_code_next_button) Button nextButton;
    @BindView(R.id.text_error) TextView optionalInfoTextView;
    @BindView(R.id.loading) ProgressBar loading;

    /**
     * Handles the keyboard action on the input. It submits only for Done when the subclass accepts
     * the input, and returns true to consume the event. Any other action, or invalid input,
     * returns false so the editor keeps its default behaviour.
     */
    @OnEditorAction
    boolean onPromocodeInputEdited(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE && isInputValid()) {
            onNextButtonClicked();
            return true;
        }

        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_promo_code, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setActivityTitle();
        // Binding must come before the lines below, which use the bound views; the unbinder field
        // is inherited.
        unbinder = ButterKnife.bind(this, view);

        // Both hooks return string resource ids. The hint id is resolved here, while the label id
        // goes straight to setText(int).
        inputEditText.setHint(getString(getHintRes()));
        nextButton.setText(getNextButtonText());

        setupToolbar(toolbar);
    }

    public abstract String getTitle();

    public abstract @StringRes
    int getNextButtonText();

    public abstract @StringRes
    int getHintRes();

    /**
     * Both state and navigation go through the host activity cast, so they fail if the fragment is
     * detached or hosted elsewhere.
     */
    @Override
    public PromocodeIntention getState() {
        return getPromoCodeActivity().getIntention();
    }

    @Override
    public void proceed() {
        getPromoCodeActivity().showConfirmation();
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        nextButton.setEnabled(enabled);
    }

    @OnClick
    abstract void onNextButtonClicked();

    @Override
    public void onResume() {
        super.onResume();

        // Focus and keyboard are deferred with post so they run after layout. The null check
        // covers the case where unbinding cleared the field before the posted runnable ran.
        inputEditText.post(() -> {
            if (inputEditText != null) {
                inputEditText.requestFocus();
                DisplayUtils.showKeyboard(inputEditText, getContext());
            }
        });
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    /**
     * Runs the shared success steps: hides loading, hides the info line, restores the normal
     * colour and re-enables next. Subclasses call this first and then navigate.
     */
    @Override
    public void showValidInput() {
        hideLoading();

        inputEditText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        setInfoText(null);

        setNextEnabled(true);
    }

    /**
     * An ApiException shows its own message, and any other throwable is reported as no connection.
     * The input turns red and next stays disabled until a subclass text listener enables it again.
     */
    @Override
    public void showError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            setInfoText(((ApiException) throwable).getErrorMessage());
        } else {
            setInfoText(getString(R.string.error_no_connection));
        }

        hideLoading();

        inputEditText.setTextColor(ContextCompat.getColor(getContext(), R.color.red));

        setNextEnabled(false);
    }

    @Override
    public void showMessage(String message) {
        setInfoText(message);
    }

    protected void clearInfo() {
        setInfoText(null);
    }

    /**
     * Null or empty text hides the info line instead of showing an empty row; clearInfo and
     * showValidInput depend on passing null.
     */
    protected void setInfoText(String text) {
        if (!TextUtils.isEmpty(text)) {
            optionalInfoTextView.setText(text);
            optionalInfoTextView.setVisibility(View.VISIBLE);
        } else {
            optionalInfoTextView.setVisibility(View.GONE);
        }
    }

    protected PromocodeActivity getPromoCodeActivity() {
        return (PromocodeActivity) getActivity();
    }

    private void setActivityTitle() {
        getActivity().setTitle(getTitle());
    }

    /**
     * Consulted only for the keyboard Done action. The next button's enabled state is managed
     * separately through setNextEnabled.
     */
    protected abstract boolean isInputValid();
}
