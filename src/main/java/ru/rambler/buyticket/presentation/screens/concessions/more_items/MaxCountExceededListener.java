/*
 * Forwards a concession counter's max-count callback to ConcessionHelper.showMaxCountExceeded,
 * anchored at the root view of the fragment's flexbox layout; instances come only from create.
 */
package ru.rambler.buyticket.presentation.screens.concessions.more_items;

import ru.rambler.buyticket.presentation.utils.ConcessionHelper;
import ru.rambler.buyticket.presentation.widget.ConcessionCounterView;

final class MaxCountExceededListener implements ConcessionCounterView.MaxCountListener {

    private final MoreConcessionsBottomSheetFragment fragment;

    private MaxCountExceededListener(MoreConcessionsBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    public static ConcessionCounterView.MaxCountListener create(MoreConcessionsBottomSheetFragment fragment) {
        return new MaxCountExceededListener(fragment);
    }

    @Override
    public void onMaxCountExceeded() {
        // The layout field is read when the callback fires, so the fragment's views must be bound
        // by then or the field is null.
        ConcessionHelper.showMaxCountExceeded(fragment.concessionsFlexboxLayout.getRootView());
    }
}
