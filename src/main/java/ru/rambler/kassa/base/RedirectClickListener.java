/*
 * Snackbar action for session-expired API errors. Clicking casts the fragment's presenter to
 * NetworkAwarePresenter and calls redirect.
 */
package ru.rambler.kassa.base;

import android.view.View;

final class RedirectClickListener implements View.OnClickListener {
    private final StatefulFragment fragment;

    private RedirectClickListener(StatefulFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(StatefulFragment fragment) {
        return new RedirectClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        ((NetworkAwarePresenter) fragment.getPresenter()).redirect();
    }
}
