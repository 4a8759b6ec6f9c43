/*
 * Fragment base that switches one layout between content, empty message, loading indicator and
 * error states, and shows snackbars for errors that leave the content visible. Each show or hide
 * call first reports a Result to onResult. If the content view was not found, it reports an
 * exception and stops; otherwise it hides every state view before revealing one. Error handling
 * checks connectivity first: when offline it registers with the presenter and shows the
 * no-connection text. API errors show their own message, and anything else a generic one.
 */
package ru.rambler.kassa.base;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ru.rambler.kassa.sdk.R;
import ru.rambler.buyticket.data.error.ApiException;
import ru.rambler.buyticket.utils.DeepLinks;
import ru.rambler.kassa.error.ErrorReporter;
import ru.rambler.kassa.exception.view.NoContentViewException;
import ru.rambler.kassa.util.SnackbarUtils;

public abstract class StatefulFragment<Presenter extends NetworkAwarePresenter> extends MvpFragment<Presenter> implements MvpView2 {

    // Snackbar action types
    private static final int RETRY = 1;
    /**
     * RETRY adds a retry action and REDIRECT a redirect action; any other value shows the snackbar
     * with no action.
     */
    private static final int REDIRECT = 2;

    /**
     * Looked up by fixed ids in onViewCreated. emptyView and errorLayout are optional and
     * null-checked, but errorView and loadingView must exist in the layout because they are used
     * without checks.
     */
    protected View contentView;
    private TextView emptyView;
    private TextView errorView;
    private View loadingView;
    private ViewGroup errorLayout;
    private Button retryButton;
    /**
     * The snackbar shown most recently; it is dismissed when the layout switches state or an
     * inline error appears.
     */
    private Snackbar snackbar;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = view.findViewById(R.id.content);
        emptyView = (TextView) view.findViewById(R.id.empty);
        errorView = (TextView) view.findViewById(R.id.text_error);
        loadingView = view.findViewById(R.id.loading);
        errorLayout = (ViewGroup) view.findViewById(R.id.layout_error);
        retryButton = (Button) view.findViewById(R.id.button_retry);

        // The retry button must exist in the layout, since its listener is set without a null
        // check.
        view.findViewById(R.id.button_retry).setOnClickListener(RetryClickListener.create(this));
    }

    @Override
    public void showContent() {
        // onResult runs before the content-view check, so subclasses are notified even when the
        // view switch is skipped.
        onResult(Result.SUCCESS);
        if (contentView == null) {
            ErrorReporter.report(new NoContentViewException());
            return;
        }
        hideAllViews();
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(int messageRes) {
        onResult(Result.EMPTY);
        if (contentView == null) {
            ErrorReporter.report(new NoContentViewException());
            return;
        }
        hideAllViews();
        if (emptyView != null) {
            emptyView.setText(messageRes);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(Throwable e) {
        onResult(Result.ERROR);
        if (contentView == null) {
            ErrorReporter.report(new NoContentViewException());
            return;
        }
        hideAllViews();
        // Connectivity is checked before the error type, so an ApiException raised while offline
        // still shows the no-connection text.
        if (!getPresenter().isOnline()) {
            getPresenter().register();
            showErrorText(contentView.getContext().getString(R.string.error_no_connection));
        } else if (e instanceof ApiException) {
            showErrorText((((ApiException) e).getErrorMessage()));
        } else {
            showErrorText(contentView.getContext().getString(R.string.error_loading));
        }
    }

    @Override
    public void showErrorDialog(Throwable e) {
        onResult(Result.ERROR);
        if (contentView == null) {
            ErrorReporter.report(new NoContentViewException());
            return;
        }
        hideAllViews();
        // Unlike showError, the content stays visible and the error goes to a snackbar instead of
        // the inline error view.
        contentView.setVisibility(View.VISIBLE);
        showFatalError(e);
    }

    @Override
    public void showFatalError(Throwable e) {
        if (!getPresenter().isOnline()) {
            getPresenter().register();
            showRetrySnackbar(R.string.error_no_connection);
        } else if (e instanceof ApiException) {
            final ApiException apiException = (ApiException) e;
            // Session-expired API errors get a redirect action, and all other API errors get a
            // retry action.
            showSnackbar(apiException.getErrorMessage(), apiException.isSessionExpired() ? REDIRECT : RETRY);
        } else {
            showRetrySnackbar(R.string.error_loading);
        }
    }

    @Override
    public void showProgress() {
        // Shows the loading indicator unless a subclass hides it.
        if (shouldShowLoading()) loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        showMessage(R.string.empty_results);
    }

    protected void showErrorText(String error) {
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(error);
        if (errorLayout != null) {
            errorLayout.setVisibility(View.VISIBLE);
        }
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    @Override
    public void hideContent() {
        onResult(Result.PENDING);
        if (contentView == null) {
            ErrorReporter.report(new RuntimeException("content == null"));
            return;
        }
        hideAllViews();
        // While online, a pending state shows the loading indicator; while offline, it shows a
        // retry snackbar instead, with the content already hidden.
        if (getPresenter().isOnline()) {
            if (shouldShowLoading()) loadingView.setVisibility(View.VISIBLE);
        } else {
            showRetrySnackbar(R.string.error_no_connection);
        }
    }

    public void onResult(Result result) {
    }

    public enum Result {
        PENDING,
        SUCCESS,
        ERROR,
        EMPTY
    }

    public void showSnackbar(String text, int type) {
        // Indefinite length, so the snackbar stays until a state change or its own action
        // dismisses it.
        showSnackbarFor(text, type, Snackbar.LENGTH_INDEFINITE);
    }

    public void showSnackbarFor(String text, int type, int duration) {
        // Replaces the stored reference; an earlier snackbar is not dismissed here.
        snackbar = SnackbarUtils.makeSnackbar(getView(), text, duration);
        if (type == RETRY) {
            snackbar.setAction(R.string.title_retry, SnackbarRetryClickListener.create(this));
        } else if (type == REDIRECT) {
            snackbar.setAction(R.string.title_redirect, RedirectClickListener.create(this));
        }
        snackbar.show();
    }

    private void showRetrySnackbar(int textRes) {
        snackbar = SnackbarUtils
                .makeSnackbar(getView(), textRes, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.title_retry, ErrorRetryClickListener.create(this));
        snackbar.show();
    }

    protected void hideAllViews() {
        contentView.setVisibility(View.GONE);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        loadingView.setVisibility(View.GONE);
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
        errorView.setVisibility(View.GONE);
        // Unless a subclass overrides it, hideProgress only dismisses a visible snackbar, so every
        // state switch removes any pending snackbar.
        hideProgress();
    }

    @Override
    public void hideProgress() {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    public void hideRetryButton() {
        if (retryButton != null) retryButton.setVisibility(View.GONE);
    }

    /**
     * Subclasses return false to keep the loading indicator hidden in showProgress and
     * hideContent.
     */
    public boolean shouldShowLoading() {
        return true;
    }
}
