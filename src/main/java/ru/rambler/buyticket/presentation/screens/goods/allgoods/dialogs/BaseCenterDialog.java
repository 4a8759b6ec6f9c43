/*
 * Base for the centered dialogs. A subclass supplies a layout through getLayoutRes, and
 * onCreateDialog inflates that layout into rootView and places it inside an AlertDialog.
 * Subclasses reach their widgets through getRootView. On start, the dialog window gets a
 * transparent background so the layout's own shape shows through. When isFullHeight is true, the
 * root view and the window are stretched to the full screen height.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatDialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public abstract class BaseCenterDialog extends AppCompatDialogFragment {
    private HashMap viewCache;
    private View rootView;

    public final View getRootView() {
        return this.rootView;
    }

    public boolean isFullHeight() {
        return false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // rootView is set only here, so getRootView returns null until the dialog has been
        // created.
        this.rootView = View.inflate(this.getContext(), this.getLayoutRes(), null);
        FragmentActivity activity = this.getActivity();
        // No host activity means the fragment is detached. In that case Kotlin's throwNpe raises a
        // NullPointerException instead of building a dialog on a null context.
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        Context context = (Context) activity;
        android.support.v7.app.AlertDialog dialog = (new android.support.v7.app.AlertDialog.Builder(context)).setView(this.rootView).create();
        Intrinsics.checkExpressionValueIsNotNull(dialog, "AlertDialog.Builder(acti\u2026                .create()");
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(this.getLayoutRes(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window;
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }

        // Runs on every start, so the height is applied again each time the dialog becomes
        // visible.
        if (this.isFullHeight()) {
            this.applyFullHeight();
        }

    }

    private void applyFullHeight() {
        int screenHeight = this.getScreenHeight();
        FrameLayout.LayoutParams params = null;

        ViewGroup.LayoutParams layoutParams = null;
        if (this.rootView != null) {
            layoutParams = this.rootView.getLayoutParams();
        }

        // Only FrameLayout parameters are given the screen height; for any other type, params
        // becomes null.
        if (!(layoutParams instanceof FrameLayout.LayoutParams)) {
            layoutParams = null;
        }

        params = (FrameLayout.LayoutParams)layoutParams;
        if (params != null) {
            params.height = screenHeight;
        }

        Window window;
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for the width. On a screen 1920 pixels tall, the window
                // becomes full width and 1920 pixels high.
                window.setLayout(-1, screenHeight);
            }
        }

        if (this.rootView != null) {
            this.rootView.setLayoutParams((ViewGroup.LayoutParams)params);
        }

    }

    public abstract int getLayoutRes();

    private int getScreenHeight() {
        // Read from the system Resources, so it needs no context from this fragment.
        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        DisplayMetrics metrics = system.getDisplayMetrics();
        return metrics.heightPixels;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subclasses override clearViewCache, so this call clears their own cache rather than
        // viewCache.
        this.clearViewCache();
    }
}
