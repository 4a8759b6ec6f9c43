/*
 * A full-height help dialog for combo assembly. It shows the help layout, dismisses on its accept
 * button, and while visible slides an image from side to side in an endless loop. Because
 * isFullHeight returns true, BaseCenterDialog stretches the dialog to the screen height in
 * onStart, and this class's onStart then starts the animation on the image.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.dialogs;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.ComboView;

public final class CollectComboHelpDialog extends BaseCenterDialog {
    private HashMap viewCache6;
    private ComboView snackBarComboView;
    public static final CollectComboHelpDialog.Companion Companion = new CollectComboHelpDialog.Companion();
    public static final String TAG;

    @Override
    public boolean isFullHeight() {
        return true;
    }

    @Override
    public int getLayoutRes(){
        return R.layout.dialog_collect_combo_help;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View root = this.getRootView();
        if (root != null) {
            Button acceptButton = (Button)root.findViewById(R.id.collectComboHelpBtnAccept);
            if (acceptButton != null) {
                acceptButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                    public final void onClick(View it) {
                        CollectComboHelpDialog.this.dismiss();
                    }
                }));
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        View view = this.getRootView();
        if (view != null) {
            // onStart runs each time the dialog becomes visible, so a fresh animation replaces the
            // previous one on each start.
            ImageView image = (ImageView) view.findViewById(R.id.collectComboHelpImg);
            image.startAnimation(this.createAnimation());
        }
    }

    private Animation createAnimation() {
        // Type 2 is Animation.RELATIVE_TO_PARENT. With a parent 1000 pixels wide, the image moves
        // from +100 to -100 pixels horizontally and does not move vertically.
        TranslateAnimation animation = new TranslateAnimation(2, 0.1F, 2, -0.1F, 2, 0.0F, 2, 0.0F);
        animation.setDuration(1000L);
        // -1 is Animation.INFINITE, so with the default restart mode the slide jumps back to +10%
        // and repeats every second.
        animation.setRepeatCount(-1);
        // The accelerating interpolator makes each pass start slowly and end at its fastest.
        animation.setInterpolator((Interpolator)(new AccelerateInterpolator()));
        return (Animation) animation;
    }

    @Override
    public void clearViewCache() {
      if (this.viewCache6 != null) {
          this.viewCache6.clear();
      }

   }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public static final class Companion {
        private Companion() {
        }

        public final CollectComboHelpDialog newInstance(
                ComboView snackBarComboView
        ) {
            // The ComboView must be non-null. It is kept in a plain field, not in fragment
            // arguments.
            Intrinsics.checkParameterIsNotNull(snackBarComboView, "snackBarComboView");
            CollectComboHelpDialog function = new CollectComboHelpDialog();
            function.snackBarComboView = snackBarComboView;
            return (CollectComboHelpDialog)function;
        }
    }

    static {
        String simpleName = CollectComboHelpDialog.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "CollectComboHelpDialog::class.java.simpleName");
        TAG = simpleName;
    }
}
