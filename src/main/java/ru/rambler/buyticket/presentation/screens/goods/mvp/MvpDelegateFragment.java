/*
 * Bottom sheet dialog fragment that drives a Moxy MvpDelegate through the fragment lifecycle.
 * Views are attached in onResume and detached on state save, stop or view destruction. onDestroy
 * decides whether the presenters end. They end when the activity finishes, or when this fragment
 * or any ancestor is being removed. They are kept when the destroy follows a state save.
 */
package ru.rambler.buyticket.presentation.screens.goods.mvp;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;

import com.arellomobile.mvp.MvpDelegate;

public class MvpDelegateFragment extends BottomSheetDialogFragment {
    /**
     * Created lazily by getMvpDelegate, so any lifecycle call gets a delegate whichever runs
     * first.
     */
    private MvpDelegate<? extends MvpDelegateFragment> mvpDelegate;
    // Set after the state was saved, so that the next onDestroy keeps the presenters
    private boolean stateSaved;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the save flag, so a destroy after a normal resume is judged again from the start.
        stateSaved = false;
        getMvpDelegate().onAttach();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
        getMvpDelegate().onSaveInstanceState(outState);
        getMvpDelegate().onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpDelegate().onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getMvpDelegate().onDetach();
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A finishing activity always ends the presenters, even after a state save.
        if (getActivity().isFinishing()) {
            getMvpDelegate().onDestroy();
            return;
        }

        // A destroy that follows a state save, e.g. on rotation, keeps the presenters and resets
        // the flag.
        if (stateSaved) {
            stateSaved = false;
            return;
        }

        boolean anyParentIsRemoving = false;
        Fragment parent = getParentFragment();
        // Walks up the parent chain and stops at the first ancestor being removed. For example, a
        // child of a removed parent ends its presenters even though it is not removed itself.
        while (!anyParentIsRemoving && parent != null) {
            anyParentIsRemoving = parent.isRemoving();
            parent = parent.getParentFragment();
        }

        // If neither this fragment nor any ancestor is being removed, the fragment is only
        // destroyed, not removed, and the presenters stay.
        if (isRemoving() || anyParentIsRemoving) {
            getMvpDelegate().onDestroy();
        }
    }

    public MvpDelegate getMvpDelegate() {
        if (mvpDelegate == null) {
            // The delegate is created with this fragment as its target and then reused for the
            // fragment's whole life.
            mvpDelegate = new MvpDelegate<>(this);
        }

        return mvpDelegate;
    }
}
