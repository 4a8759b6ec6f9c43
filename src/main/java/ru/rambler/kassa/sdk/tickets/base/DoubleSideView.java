/*
 * Frame layout holding two full-size ticket sides, the front at index 0 and the back at index 1,
 * both built by subclass factories during construction. setActiveTicketSide swaps visibility at
 * once, while flip animates between the sides with the flip_out and flip_in animators. Ticket data
 * and swipe states go to both sides. Because initSides runs in the constructor, createFrontView,
 * createBackView and bindViews run before subclass field initialisers.
 */
package ru.rambler.kassa.sdk.tickets.base;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;

public abstract class DoubleSideView extends FrameLayout {
    /**
     * Index into sides: 0 is the front and 1 is the back.
     */
    protected int currentSide = 0;
    private View[] sides = new View[2];
    private BaseFrontView frontView;
    private BaseTicketBackView backView;

    public abstract BaseFrontView createFrontView();
    public abstract BaseTicketBackView createBackView();
    public abstract void bindViews(View view);

    public DoubleSideView(Context context) {
        super(context);
        initSides();
    }

    public DoubleSideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSides();
    }

    protected void updateTicket(Ticket ticket) {
        frontView.notifyTicket(ticket);
        backView.notifyTicket(ticket);
    }

    protected void propagateSwipeState(VirtualTicketSwipeView.State state) {
        frontView.notifySwipeState(state);
        backView.notifySwipeState(state);
    }

    /**
     * Задать активной стороной билета <i>side</i>. Если задаваемая сторона уже была активна
     * текущей, ничего не происходит.
     *
     * @param side Задаваемая сторона
     */
    protected void setActiveTicketSide(int side) {
        if (currentSide != side) {
            // side must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException after the
            // current side has already been hidden.
            sides[currentSide].setVisibility(View.INVISIBLE);
            sides[side].setVisibility(View.VISIBLE);
            currentSide = side;
        }
    }

    protected void flip() {
        // currentSide changes at once, before the animation ends. For example, from 0 it becomes 1
        // while the front animates out and the back animates in.
        if (currentSide != 1) {
            currentSide = 1;
            animateFlip(frontView, backView);
        } else {
            currentSide = 0;
            animateFlip(backView, frontView);
        }
    }

    private void initSides() {
        frontView = createFrontView();
        sides[0] = frontView;
        addSide(frontView);

        backView = createBackView();
        sides[1] = backView;
        addSide(backView);

        // The front starts visible; the back keeps the INVISIBLE state set by addSide.
        frontView.setVisibility(View.VISIBLE);
        // Binding runs on the whole tree after both sides exist, so subclass bindings can reach
        // views inside either side.
        bindViews(this);
    }

    /**
     * Добавить на экран представление стороны билета; изначально оно скрыто.
     *
     * @param view Представление
     */
    private void addSide(View view) {
        // Each side fills the frame; the two overlap, and visibility decides which one is seen.
        FrameLayout.LayoutParams lp = generateDefaultLayoutParams();
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp.height = FrameLayout.LayoutParams.MATCH_PARENT;

        view.setVisibility(View.INVISIBLE);
        addView(view, lp);
    }

    private void animateFlip(View sideOut, View sideIn) {
        Animator out = null;
        Animator in = null;

        if (sideOut != null) {
            out = AnimatorInflater.loadAnimator(getContext(), R.animator.flip_out);
            out.addListener(new FlipAnimationListener(false, sideOut));
            out.setTarget(sideOut);
        }

        if (sideIn != null) {
            in = AnimatorInflater.loadAnimator(getContext(), R.animator.flip_in);
            in.addListener(new FlipAnimationListener(true, sideIn));
            in.setTarget(sideIn);
        }

        // Both animators start together, so the out and in rotations run at the same time.
        if (out != null) out.start();
        if (in != null) in.start();
    }

    public class FlipAnimationListener implements Animator.AnimatorListener {
        private final boolean appearing;
        private final View view;

        FlipAnimationListener(boolean appearing, View view) {
            this.appearing = appearing;
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animator arg0) {
            // The incoming side becomes visible as its animation starts, so it can be seen
            // rotating in.
            if (appearing) view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animator arg0) {
        }

        @Override
        public void onAnimationEnd(Animator arg0) {
            // The outgoing side ends up GONE, whereas setActiveTicketSide uses INVISIBLE; either
            // way it is off screen.
            if (!appearing) view.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationCancel(Animator arg0) {
        }
    }
}
