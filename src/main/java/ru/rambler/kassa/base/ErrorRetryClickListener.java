/*
 * Click handler for the no-connection retry snackbar. It casts the fragment's presenter to
 * NetworkAwarePresenter and calls retry.
 */
package ru.rambler.kassa.base;

import android.view.View;

final class ErrorRetryClickListener implements View.OnClickListener {
    private final StatefulFragment fragment;

    private ErrorRetryClickListener(StatefulFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(StatefulFragment fragment) {
        return new ErrorRetryClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        ((NetworkAwarePresenter) fragment.getPresenter()).retry();
    }
}
