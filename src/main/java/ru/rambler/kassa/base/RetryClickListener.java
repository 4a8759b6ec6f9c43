/*
 * Click handler wired to the retry button in StatefulFragment's layout. It casts the fragment's
 * presenter to NetworkAwarePresenter and calls retry.
 */
package ru.rambler.kassa.base;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    private final StatefulFragment fragment;

    private RetryClickListener(StatefulFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(StatefulFragment fragment) {
        return new RetryClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        ((NetworkAwarePresenter) fragment.getPresenter()).retry();
    }
}
