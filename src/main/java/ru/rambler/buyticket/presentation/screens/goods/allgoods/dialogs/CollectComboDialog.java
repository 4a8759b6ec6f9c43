package ru.rambler.buyticket.presentation.screens.goods.allgoods.dialogs;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import c.e.b.h;
import c.p;

import java.util.HashMap;

import ru.rambler.buyticket.R;

/**
 * Asks the user to build a combo automatically or by hand and reports the choice to the handler.
 */
public final class CollectComboDialog extends BaseCenterDialog {
    public static final CollectComboDialog.Companion Companion = new CollectComboDialog.Companion();
    public static final String TAG;
    private HashMap viewCache5;
    /**
     * Set through Companion.newInstance; not saved in arguments, so a fragment recreated by the
     * system has no handler.
     */
    public c.e.a.b_2<? super Boolean, p> onCollectCombo;

    public final void setOnCollectCombo(
            c.e.a.b_2<? super Boolean, p> handler) {
        this.onCollectCombo = handler;
    }

    public final c.e.a.b_2<Boolean, p> getOnCollectCombo() {
        c.e.a.b_2 handler = this.onCollectCombo;
        // Throws when no handler was set, rather than returning null.
        if (this.onCollectCombo == null) {
            h.b("handleCollectCombo");
        }

        return (c.e.a.b_2)handler;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_collect_combo;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        h.b(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View root = this.getRootView();
        if (root != null) {
            AppCompatButton autoButton = (AppCompatButton)root.findViewById(R.id.collectComboBtnAuto);
            if (autoButton != null) {
                autoButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                    public final void onClick(View it) {
                        // true means the automatic choice; the dialog closes after the handler
                        // runs.
                        CollectComboDialog.this.getOnCollectCombo().invoke(true);
                        CollectComboDialog.this.dismiss();
                    }
                }));
            }

            AppCompatButton handButton = (AppCompatButton)root.findViewById(R.id.collectComboBtnHand);
            if (handButton != null) {
                handButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                    public final void onClick(View it) {
                        // false means the manual choice.
                        CollectComboDialog.this.getOnCollectCombo().invoke(false);
                        CollectComboDialog.this.dismiss();
                    }
                }));
            }
        }

    }

    @Override
    public void clearViewCache() {
        if (this.viewCache5 != null) {
            this.viewCache5.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    static {
        // TAG is the simple class name, used as the fragment tag when showing the dialog.
        String simpleName = CollectComboDialog.class.getSimpleName();
        h.a(simpleName, "CollectComboDialog::class.java.simpleName");
        TAG = simpleName;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * handleCollectCombo must be non-null; it receives true for the automatic button and false
         * for the manual one.
         */
        public final CollectComboDialog newInstance(
                c.e.a.b_2<? super Boolean, p> handleCollectCombo
        ) {
            h.b(handleCollectCombo, "handleCollectCombo");
            CollectComboDialog function = new CollectComboDialog();
            function.setOnCollectCombo(handleCollectCombo);
            return (CollectComboDialog)function;
        }
    }
}
