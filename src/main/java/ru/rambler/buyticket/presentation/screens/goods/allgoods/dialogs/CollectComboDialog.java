/*
 * A two-button dialog that asks how to assemble a combo and reports the answer through a Boolean
 * callback. The auto button passes true and the hand button passes false, and either one then
 * dismisses the dialog. Companion.newInstance installs the callback before the dialog is shown.
 * The buttons are wired in onViewCreated, using the root view that BaseCenterDialog built.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.dialogs;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.HashMap;

import ru.rambler.buyticket.R;

public final class CollectComboDialog extends BaseCenterDialog {
    public static final CollectComboDialog.Companion Companion = new CollectComboDialog.Companion();
    public static final String TAG;
    private HashMap viewCache5;
    /**
     * Kept in a field, not in fragment arguments, so an instance made without newInstance has no
     * handler and its buttons only dismiss.
     */
    public kotlin.jvm.functions.Function1<? super Boolean, Unit> onCollectCombo;

    public final void setOnCollectCombo(
            kotlin.jvm.functions.Function1<? super Boolean, Unit> handler) {
        this.onCollectCombo = handler;
    }

    public final kotlin.jvm.functions.Function1<Boolean, Unit> getOnCollectCombo() {
        kotlin.jvm.functions.Function1 handler = this.onCollectCombo;
        // Mirrors a Kotlin lateinit read: reading an unset handler throws
        // UninitializedPropertyAccessException instead of returning null.
        if (this.onCollectCombo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handleCollectCombo");
        }

        return (kotlin.jvm.functions.Function1)handler;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_collect_combo;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View root = this.getRootView();
        // rootView comes from onCreateDialog. If it is null, no listeners are attached and the
        // buttons do nothing.
        if (root != null) {
            AppCompatButton autoButton = (AppCompatButton)root.findViewById(R.id.collectComboBtnAuto);
            if (autoButton != null) {
                autoButton.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        // The field is checked first so that a missing handler never reaches the
                        // throwing getter. dismiss runs either way.
                        if (CollectComboDialog.this.onCollectCombo != null) {
                            CollectComboDialog.this.getOnCollectCombo().invoke(true);
                        }
                        CollectComboDialog.this.dismiss();
                    }
                });
            }

            AppCompatButton handButton = (AppCompatButton)root.findViewById(R.id.collectComboBtnHand);
            if (handButton != null) {
                handButton.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        if (CollectComboDialog.this.onCollectCombo != null) {
                            CollectComboDialog.this.getOnCollectCombo().invoke(false);
                        }
                        CollectComboDialog.this.dismiss();
                    }
                });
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
        // super.onDestroyView already dispatches to this override, so viewCache5 is cleared once
        // there and again here.
        super.onDestroyView();
        this.clearViewCache();
    }

    static {
        String simpleName = CollectComboDialog.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "CollectComboDialog::class.java.simpleName");
        // TAG is the plain class name, computed once when the class loads.
        TAG = simpleName;
    }

    public static final class Companion {
        private Companion() {
        }

        public final CollectComboDialog newInstance(
                kotlin.jvm.functions.Function1<? super Boolean, Unit> handleCollectCombo
        ) {
            // A null handler is rejected here with an exception, before any dialog is created.
            Intrinsics.checkParameterIsNotNull(handleCollectCombo, "handleCollectCombo");
            CollectComboDialog function = new CollectComboDialog();
            function.setOnCollectCombo(handleCollectCombo);
            return (CollectComboDialog)function;
        }
    }
}
