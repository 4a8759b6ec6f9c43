/*
 * Relays each ComboGoodsView call to every attached view and also records it as a Moxy
 * ViewCommand, so a view that attaches later, for example after a configuration change, still
 * receives the screen state it missed. Each interface method follows the same path. It builds a
 * command that holds the arguments, lets mViewCommands.beforeApply queue it under the command's
 * strategy, calls the same method on each attached view, and then runs afterApply. The strategy
 * decides what is replayed: price, count, options and goods info keep only their latest value,
 * while the submitted notice is delivered once.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.combo;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.Iterator;
import java.util.List;

import ru.rambler.buyticket.data.vo.goods.GoodsItem;

public class ComboGoodsViewState extends MvpViewState<ComboGoodsView> implements ComboGoodsView {
    @Override
    public void showGoodsInfo(String eventName, String goodName, String occasionName) {
        ComboGoodsViewState.ShowGoodsGroupDataCommand command
                = new ComboGoodsViewState.ShowGoodsGroupDataCommand(eventName, goodName, occasionName);
        // beforeApply runs before the null check, so the command is queued even when no view is
        // attached and is replayed when one attaches.
        mViewCommands.beforeApply(command);
        // mViews may be null or empty before any view attaches. In that case no view is called and
        // afterApply does not run, so the queued command waits for the next attach.
        if (mViews != null && !mViews.isEmpty()) {
            Iterator iterator = mViews.iterator();

            while(iterator.hasNext()) {
                ComboGoodsView view = (ComboGoodsView)iterator.next();
                view.showGoodsInfo(eventName, goodName, occasionName);
            }

            // afterApply runs only after at least one view has received the command. For the
            // one-shot snackbar command, this is where the strategy removes it from the queue.
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showComboOptions(List<? extends GoodsItem> list) {
        ComboGoodsViewState.ShowComboOptionsCommand command =
                new ComboGoodsViewState.ShowComboOptionsCommand(list);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            Iterator iterator = mViews.iterator();

            while(iterator.hasNext()) {
                ComboGoodsView view = (ComboGoodsView)iterator.next();
                view.showComboOptions(list);
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showSubmitted() {
        ComboGoodsViewState.OpenSnackBarCommand command =
                new ComboGoodsViewState.OpenSnackBarCommand();
        // With no view attached, this one-shot command stays queued and is shown once, by the
        // first view that attaches.
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            Iterator iterator = mViews.iterator();

            while(iterator.hasNext()) {
                ComboGoodsView view = (ComboGoodsView)iterator.next();
                view.showSubmitted();
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showTotalPrice(double price) {
        ComboGoodsViewState.ShowTotalPriceCommand command =
                new ComboGoodsViewState.ShowTotalPriceCommand(price);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            Iterator iterator = mViews.iterator();

            while(iterator.hasNext()) {
                ComboGoodsView view = (ComboGoodsView)iterator.next();
                view.showTotalPrice(price);
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showCount(int count) {
        ComboGoodsViewState.ShowCountCommand command =
                new ComboGoodsViewState.ShowCountCommand(count);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            Iterator iterator = mViews.iterator();

            while(iterator.hasNext()) {
                ComboGoodsView view = (ComboGoodsView)iterator.next();
                view.showCount(count);
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * Command for showSubmitted under the one-shot strategy, so a view that reattaches later is
     * not shown the notice a second time.
     */
    public class OpenSnackBarCommand extends ViewCommand {
        @Override
        public void apply(MvpView view) {
            invokeOn((ComboGoodsView) view);
        }

        OpenSnackBarCommand() {
            super("openMainSnackBarFragment", OneExecutionStateStrategy.class);
        }

        public void invokeOn(ComboGoodsView view) {
            view.showSubmitted();
        }
    }

    public class ShowTotalPriceCommand extends ViewCommand {
        /**
         * Stored in the command so the latest price can be replayed to a view that attaches after
         * showTotalPrice was called.
         */
        public final double totalPrice;

        @Override
        public void apply(MvpView view) {
            invokeOn((ComboGoodsView) view);
        }

        ShowTotalPriceCommand(double price) {
            // AddToEndSingleStrategy keeps a single command of this kind in the queue. Calling
            // showTotalPrice(100.0) and then showTotalPrice(250.0) leaves only the 250.0 command
            // for replay.
            super("showTotalPrice", AddToEndSingleStrategy.class);
            this.totalPrice = price;
        }

        public void invokeOn(ComboGoodsView view) {
            view.showTotalPrice(this.totalPrice);
        }
    }

    public class ShowCountCommand extends ViewCommand {
        public final int count;

        @Override
        public void apply(MvpView view) {
            invokeOn((ComboGoodsView) view);
        }

        ShowCountCommand(int count) {
            super("showCount", AddToEndSingleStrategy.class);
            this.count = count;
        }

        public void invokeOn(ComboGoodsView view) {
            view.showCount(this.count);
        }
    }

    public class ShowComboOptionsCommand extends ViewCommand {
        /**
         * Holds the caller's list reference itself, so changes made to that list after the call
         * appear when the command is replayed.
         */
        public final List<? extends GoodsItem> options;

        @Override
        public void apply(MvpView view) {
            invokeOn((ComboGoodsView) view);
        }

        ShowComboOptionsCommand(List<? extends GoodsItem> goodsItems) {
            super("showComboOptions", AddToEndSingleStrategy.class);
            this.options = goodsItems;
        }

        public void invokeOn(ComboGoodsView view) {
            view.showComboOptions(this.options);
        }
    }

    public class ShowGoodsGroupDataCommand extends ViewCommand {
        /**
         * firstValue, secondValue and thirdValue hold eventName, goodName and occasionName in that
         * order, and invokeOn passes them back in the same order.
         */
        public final String firstValue;
        public final String secondValue;
        public final String thirdValue;

        @Override
        public void apply(MvpView view) {
            invokeOn((ComboGoodsView) view);
        }

        ShowGoodsGroupDataCommand(String first, String second, String third) {
            super("showGoodsGroupData", AddToEndSingleStrategy.class);
            this.firstValue = first;
            this.secondValue = second;
            this.thirdValue = third;
        }

        public void invokeOn(ComboGoodsView view) {
            view.showGoodsInfo(this.firstValue, this.secondValue, this.thirdValue);
        }
    }
}
