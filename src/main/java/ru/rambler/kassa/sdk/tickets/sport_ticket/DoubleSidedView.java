/*
 * Stacks two full-size child views in a frame and flips between them with inflated flip-out and
 * flip-in animators. Every constructor calls the abstract createSides before any subclass
 * constructor body runs, then adds the sides with side 0 visible and the other gone. flip switches
 * currentIndex at once and animates, while flipsInProgress counts running animators so that
 * isFlipping and onFlipFinished know when both have ended. setCurrentIndex switches without
 * animation.
 */
package ru.rambler.kassa.sdk.tickets.sport_ticket;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import ru.rambler.kassa.sdk.R;

@Deprecated
public abstract class DoubleSidedView extends FrameLayout {
    private final Context context;
    /**
     * Animators of the current flip still running: set to 2 by animateFlip and decremented as each
     * FlipListener sees its animation end.
     */
    private int flipsInProgress;
    /**
     * Index of the side shown, or being flipped to; 0 or 1.
     */
    private int currentIndex = 0;

    private View[] sides;

    public DoubleSidedView(Context context) {
        super(context);
        this.context = context;
        sides = createSides(context);
        addSides(sides);
    }

    public DoubleSidedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        sides = createSides(context);
        addSides(sides);
    }

    public DoubleSidedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        sides = createSides(context);
        addSides(sides);
    }


    /**
     * currentIndex already points at the new side when the animation starts, so getCurrentIndex
     * reports the target side during a flip.
     */
    public void flip() {
        final View oldView = sides[currentIndex];
        toggleIndex();
        final View newView = sides[currentIndex];
        animateFlip(oldView, newView);
    }

    /**
     * Maps 1 to 0 and any other value to 1.
     */
    protected void toggleIndex() {
        if (currentIndex == 1) {
            currentIndex = 0;
        } else {
            currentIndex = 1;
        }
    }

    /**
     * Built for two sides: toggling to the other index hides that side, and toggling back shows
     * the requested one. For 1: hide side 0, then show side 1.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        toggleIndex();
        sides[this.currentIndex].setVisibility(View.GONE);
        toggleIndex();
        sides[this.currentIndex].setVisibility(VISIBLE);
    }

    public boolean isFlipping() {
        return flipsInProgress > 0;
    }


    public int getCurrentIndex() {
        return currentIndex;
    }

    protected void onFlipFinished() {
    }

    /**
     * -1 is MATCH_PARENT, so both sides fill the frame and overlap; visibility alone decides which
     * one is seen.
     */
    private void addSides(View[] sides) {
        for (int i = 0; i < sides.length; i++) {
            View view = sides[i];
            if (i == currentIndex) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            LayoutParams params = generateDefaultLayoutParams();
            params.width = -1;
            params.height = -1;
            addView(view, params);
        }
    }

    /**
     * Both animators start together. The incoming side is shown when its animation starts, and the
     * outgoing side is hidden when its animation ends.
     */
    private void animateFlip(View oldView, View newView) {
        flipsInProgress = 2;
        Animator animatorFrom = null;
        Animator animatorTo = null;
        if (oldView != null) {
            animatorFrom = AnimatorInflater.loadAnimator(context, R.animator.flip_out);
            FlipListener listener = new FlipListener(false, oldView);
            animatorFrom.addListener(listener);
            animatorFrom.setTarget(oldView);
        }
        if (newView != null) {
            animatorTo = AnimatorInflater.loadAnimator(context, R.animator.flip_in);
            FlipListener listener = new FlipListener(true, newView);
            animatorTo.addListener(listener);
            animatorTo.setTarget(newView);
        }
        if (animatorFrom != null) {
            animatorFrom.start();
        }
        if (animatorTo != null) {
            animatorTo.start();
        }
    }

    protected abstract View[] createSides(final Context context);

    /**
     * showOnStart is true for the incoming view, which is made visible when its animator starts,
     * and false for the outgoing view, which is hidden when its animator ends. Every end
     * decrements the shared counter, and the one that reaches zero calls onFlipFinished.
     */
    public class FlipListener implements Animator.AnimatorListener {
        private final boolean showOnStart;
        private final View targetView;

        FlipListener(boolean showOnStart, View view) {
            this.showOnStart = showOnStart;
            this.targetView = view;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            if (showOnStart) {
                targetView.setVisibility(VISIBLE);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (!showOnStart) {
                targetView.setVisibility(View.GONE);
            }
            flipsInProgress--;
            if (flipsInProgress == 0) {
                onFlipFinished();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Only the first two ids are used, so fewer than two throws ArrayIndexOutOfBoundsException.
     * Inflating with a null parent leaves the layout params to addSides.
     */
    public static View[] inflateSides(final Context context, final int... resources) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View[] result = new View[2];
        for (int i = 0; i < 2; i++) {
            final int resource = resources[i];
            final View created = inflater.inflate(resource, null);
            result[i] = created;
        }
        return result;
    }


}
