/*
 * Shows a bottom sheet with one counter per concession item. The item list travels in the
 * arguments under KEY_CONCESSION_ITEMS; once views are bound, the presenter reads it, or the saved
 * state, and calls addConcessionCounter back for each item. Counter changes are written into the
 * presenter's items and forwarded to the parent fragment, which must implement
 * ConcessionCounterView.CountChangeListener; the host activity must be a NavigationView2. On save,
 * the presenter's current items are stored under the same key, so counts survive recreation.
 */
package ru.rambler.buyticket.presentation.screens.concessions.more_items;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.concessions.ConcessionItem;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.checkout.NavigationView2;
import ru.rambler.buyticket.presentation.utils.ConcessionHelper;
import ru.rambler.buyticket.presentation.widget.ConcessionCounterView;
import ru.rambler.kassa.base.MvpBottomSheetFragment;

public class MoreConcessionsBottomSheetFragment extends MvpBottomSheetFragment
        implements MoreConcessionsView {

    @BindView(R.id.concessions_flexbox_layout) FlexboxLayout concessionsFlexboxLayout;

    /**
     * The list is wrapped in a new ArrayList because putParcelableArrayList takes an ArrayList,
     * whatever List type the caller passes.
     */
    public static MoreConcessionsBottomSheetFragment newInstance(List<ConcessionItem> items) {
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("KEY_CONCESSION_ITEMS", new ArrayList<>(items));

        final MoreConcessionsBottomSheetFragment fragment = new MoreConcessionsBottomSheetFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public MoreConcessionsPresenter createPresenter() {
        return MainComponentHolder.getMainComponent().getMoreConcessionItemsViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_sheet_types, container, false);
    }

    @Override
    public void onViewCreated(View container, Bundle savedInstanceState) {
        super.onViewCreated(container, savedInstanceState);

        // Binding must happen before the presenter loads items, because its callbacks add counters
        // to concessionsFlexboxLayout, which stays null until bound.
        ButterKnife.bind(this, container);

        ((MoreConcessionsPresenter) getPresenter()).loadItems(savedInstanceState, getArguments());
    }

    @Override
    public void addConcessionCounter(int concessionId, String title, int currentCount,
            int maxCount, boolean isRequired) {
        final ConcessionCounterView counterView = createConcessionCounter(concessionId, title,
                currentCount, maxCount, isRequired);
        // Each counter gets its own listener, and every one of them points back at this fragment.
        counterView.setOnConcessionMaxCountExceedListener(MaxCountExceededListener.create(this));
        concessionsFlexboxLayout.addView(counterView);
    }

    private ConcessionCounterView createConcessionCounter(final int id, final String title,
            final int count, final int maxCount, final boolean isRequired) {
        final ConcessionCounterView counterView
                = ConcessionHelper.createConcessionView(getActivity(), id, title, count, maxCount, isRequired);

        counterView.setOnConcessionCountChangeListener(new ConcessionCounterView.CountChangeListener() {
            @Override
            public void onIncreased(int id, int currentCount, boolean isAllowed) {
                // Only an allowed increase is checked against the ticket count; a disallowed one
                // skips the check and is recorded and forwarded like any other change.
                if (isAllowed){
                    final NavigationView2 activity = ((NavigationView2) getActivity());

                    // The count may not exceed the number of tickets; roll the counter back
                    if (currentCount > activity.getRouter().countItems()) {
                        // Example: with 2 tickets in the router, a step to 3 shows the notice and
                        // decrement takes the counter back to 2; this branch never records the 3
                        // in the presenter or sends it to the parent.
                        ConcessionHelper.showCountMoreThanTickets(concessionsFlexboxLayout.getRootView());
                        counterView.decrement();
                    } else {
                        ((MoreConcessionsPresenter) getPresenter()).updateCount(id, currentCount);
                        ((ConcessionCounterView.CountChangeListener) getParentFragment()).onIncreased(
                                id, currentCount, isAllowed);
                    }
                } else {
                    ((MoreConcessionsPresenter) getPresenter()).updateCount(id, currentCount);
                    ((ConcessionCounterView.CountChangeListener) getParentFragment()).onIncreased(
                            id, currentCount, isAllowed);
                }
            }

            // Decreases get no limit check here; the new count is stored and forwarded as is.
            @Override
            public void onDecreased(int id, int currentCount, boolean isAllowed) {
                ((MoreConcessionsPresenter) getPresenter()).updateCount(id, currentCount);
                ((ConcessionCounterView.CountChangeListener) getParentFragment()).onDecreased(
                        id, currentCount, isAllowed);
            }
        });
        return counterView;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // A fresh copy of the presenter's items goes under the key that newInstance uses, and
        // loadItems prefers the saved bundle, so the edited counts replace the original arguments
        // after recreation.
        outState.putParcelableArrayList("KEY_CONCESSION_ITEMS",
                ((MoreConcessionsPresenter) getPresenter()).getItems());
    }
}
