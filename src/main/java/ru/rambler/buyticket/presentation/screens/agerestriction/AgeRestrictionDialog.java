/*
 * Centered dialog that shows the age restriction layout and closes itself when its dismiss button
 * is tapped. BaseCenterDialog inflates the layout named by getLayoutRes and exposes it through
 * getRootView, and onViewCreated then wires the button. The view cache is cleared when the view is
 * destroyed, after the superclass has run its own teardown.
 */
package ru.rambler.buyticket.presentation.screens.agerestriction;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.util.HashMap;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.dialogs.BaseCenterDialog;

public final class AgeRestrictionDialog extends BaseCenterDialog {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final AgeRestrictionDialog create() {
            return new AgeRestrictionDialog();
        }
    }

    private HashMap viewCache;

    /**
     * Set once, in the static initializer, to the class's simple name.
     */
    public static final String TAG;

    static {
        String simpleName = AgeRestrictionDialog.class.getSimpleName();
        TAG = simpleName;
    }

    public static final AgeRestrictionDialog newInstance() {
        return Companion.create();
    }

    @Override
    public void clearViewCache() {
        // The cache is null when nothing has been stored, and then there is nothing to clear.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_age_restriction;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        View rootView = getRootView();
        // Both lookups are null-checked, so a missing root view or button leaves the dialog
        // without a click handler instead of crashing.
        if (rootView != null) {
            Button button = (Button) rootView.findViewById(R.id.ageRestrictionBtnDismiss);
            if (button != null) {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        AgeRestrictionDialog.this.dismiss();
                    }
                });
            }
        }
    }
}
