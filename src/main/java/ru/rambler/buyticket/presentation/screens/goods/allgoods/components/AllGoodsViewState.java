/*
 * Records and forwards ComboView calls for Moxy. Each ComboView method wraps its arguments in a
 * command and passes it to mViewCommands.beforeApply so the command's strategy can update the
 * replay queue. It then calls the same method on every attached view and calls afterApply. Each
 * command's apply repeats the original call, which is how queued commands reach views that attach
 * later. All commands but the tutorial one use SkipStrategy, so they reach only the views attached
 * at the time of the call.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.Iterator;

import ru.rambler.buyticket.data.vo.goods.Goods;

public class AllGoodsViewState extends MvpViewState<ComboView> implements ComboView {
    /**
     * Uses the one command with OneExecutionStateStrategy, which Moxy keeps queued until it has
     * been executed. Because afterApply runs only when a view is attached, a call made with no
     * view stays queued and is shown once to the next view that attaches.
     */
    public void showTutorial() {
        FirstStepTutorialCommand firstStepTutorialCommand = new FirstStepTutorialCommand();
        this.mViewCommands.beforeApply(firstStepTutorialCommand);

        // With a null or empty view set, no view is called and afterApply is skipped, though
        // beforeApply has already run.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ComboView view = (ComboView) iterator.next();
                view.showTutorial();
            }

            this.mViewCommands.afterApply(firstStepTutorialCommand);
        }

    }

    /**
     * Skip-strategy call: with no view attached, the dialog request is dropped rather than
     * replayed later.
     */
    public void showComboDialog() {
        NavigateToPreviousScreenCommand navigateToPreviousScreenCommand = new NavigateToPreviousScreenCommand();
        this.mViewCommands.beforeApply(navigateToPreviousScreenCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ComboView view = (ComboView) iterator.next();
                view.showComboDialog();
            }

            this.mViewCommands.afterApply(navigateToPreviousScreenCommand);
        }

    }

    /**
     * The group name is held in the command only for apply; with SkipStrategy, a view attaching
     * later does not receive the selection.
     */
    public void selectGroup(String string) {
        NotifyComboGroupCompletionStateChangedCommand notifyComboGroupCompletionStateChangedCommand = new NotifyComboGroupCompletionStateChangedCommand(string);
        this.mViewCommands.beforeApply(notifyComboGroupCompletionStateChangedCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ComboView view = (ComboView) iterator.next();
                view.selectGroup(string);
            }

            this.mViewCommands.afterApply(notifyComboGroupCompletionStateChangedCommand);
        }

    }

    /**
     * The Goods reference is stored in the command and the same reference is passed to every
     * attached view.
     */
    public void showGoods(Goods goods) {
        AllGoodsViewState.OpenFinalComboFragmentCommand openFinalComboFragmentCommand = new AllGoodsViewState.OpenFinalComboFragmentCommand(goods);
        this.mViewCommands.beforeApply(openFinalComboFragmentCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ComboView view = (ComboView) iterator.next();
                view.showGoods(goods);
            }

            this.mViewCommands.afterApply(openFinalComboFragmentCommand);
        }

    }

    public void setComboCompleted(boolean isComplete) {
        AllGoodsViewState.NotifyCompletedStateChangedCommand notifyCompletedStateChangedCommand = new AllGoodsViewState.NotifyCompletedStateChangedCommand(isComplete);
        this.mViewCommands.beforeApply(notifyCompletedStateChangedCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ComboView view = (ComboView) iterator.next();
                view.setComboCompleted(isComplete);
            }

            this.mViewCommands.afterApply(notifyCompletedStateChangedCommand);
        }

    }

    /**
     * For example, showTotal(349.5) reaches each attached view as 349.5, but a view attaching
     * afterwards gets no price from this state, because SkipStrategy keeps no copy of the command.
     */
    public void showTotal(double total) {
        AllGoodsViewState.SetComboPriceCommand command = new AllGoodsViewState.SetComboPriceCommand(total);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ComboView view = (ComboView) iterator.next();
                view.showTotal(total);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    public class SetComboPriceCommand extends ViewCommand<ComboView> {
        public final double price;

        SetComboPriceCommand(double total) {
            // The string is the command tag; SkipStrategy keeps the command out of the replay
            // queue.
            super("setComboPrice", SkipStrategy.class);
            this.price = total;
        }

        public void apply(ComboView view) {
            view.showTotal(this.price);
        }
    }

    public class NotifyCompletedStateChangedCommand extends ViewCommand<ComboView> {
        public final boolean completed;

        /**
         * apply passes the stored flag unchanged; setComboCompleted is the only method here that
         * builds this command.
         */
        public void apply(ComboView view) {
            view.setComboCompleted(this.completed);
        }

        NotifyCompletedStateChangedCommand(boolean isComplete) {
            super("notifyCompletedStateChanged", SkipStrategy.class);
            this.completed = isComplete;
        }
    }

    public class OpenFinalComboFragmentCommand extends ViewCommand<ComboView> {
        public final Goods goods;

        public void apply(ComboView view) {
            view.showGoods(this.goods);
        }

        OpenFinalComboFragmentCommand(Goods goods) {
            super("openFinalComboFragment", SkipStrategy.class);
            this.goods = goods;
        }
    }

    public class NotifyComboGroupCompletionStateChangedCommand extends ViewCommand<ComboView> {
        public final String groupName;

        public void apply(ComboView view) {
            view.selectGroup(this.groupName);
        }

        NotifyComboGroupCompletionStateChangedCommand(String groupName) {
            super("notifyComboGroupCompletionStateChanged", SkipStrategy.class);
            this.groupName = groupName;
        }
    }

    /**
     * apply replays showComboDialog, and only showComboDialog builds this command.
     */
    public class NavigateToPreviousScreenCommand extends ViewCommand<ComboView> {
        public void apply(ComboView view) {
            view.showComboDialog();
        }

        NavigateToPreviousScreenCommand() {
            super("navigateToPreviousScreen", SkipStrategy.class);
        }
    }

    public class FirstStepTutorialCommand extends ViewCommand<ComboView> {
        public void apply(ComboView view) {
            view.showTutorial();
        }

        FirstStepTutorialCommand() {
            // OneExecutionStateStrategy removes this command from the queue after its first
            // execution, so the tutorial is not shown again when a view reattaches.
            super("firstStepTutorial", OneExecutionStateStrategy.class);
        }
    }
}
