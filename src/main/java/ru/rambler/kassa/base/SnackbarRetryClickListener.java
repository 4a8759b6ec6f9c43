/*
 * Retry action attached by showSnackbarFor when the type is RETRY. It casts the fragment's
 * presenter to NetworkAwarePresenter and calls retry.
 */
package ru.rambler.kassa.base;

import android.view.View;

final class SnackbarRetryClickListener implements View.OnClickListener {
    private final StatefulFragment fragment;

    private SnackbarRetryClickListener(StatefulFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(StatefulFragment fragment) {
        return new SnackbarRetryClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        ((NetworkAwarePresenter) fragment.getPresenter()).retry();
    }
}
