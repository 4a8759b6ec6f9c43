/*
 * Implements GoodsView for the presenter. Each method wraps its arguments in a command object and
 * lets the command queue record it under that command's strategy. It then calls the same method on
 * every attached view. Queued commands are replayed later through apply to views that attach. When
 * no view is attached, a method returns right after beforeApply, so afterApply is skipped and the
 * command is kept only as its strategy allows.
 */
package ru.rambler.buyticket.presentation.screens.goods.selection;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.List;

import ru.rambler.buyticket.data.vo.Order;
import ru.rambler.buyticket.data.vo.goods.GoodsOffer;

public class GoodsViewState extends MvpViewState<GoodsView> implements GoodsView {


    /**
     * Apply state: navigateToPreviousScreen
     */
    public class NavigateToPreviousScreenCommand extends ViewCommand<GoodsView> {
        /**
         * Skip strategy, so a back navigation is never replayed to a view that attaches later.
         */
        NavigateToPreviousScreenCommand() {
            super("navigateToPreviousScreen", SkipStrategy.class);
        }

        @Override
        public void apply(GoodsView mvpView) {
            mvpView.navigateToPreviousScreen();
        }
    }

    @Override
    public void navigateToPreviousScreen() {
        NavigateToPreviousScreenCommand command = new NavigateToPreviousScreenCommand();
        // beforeApply runs first so the strategy can update the queue even when no view is
        // attached.
        mViewCommands.beforeApply(command);

        // With no view attached the call stops here and afterApply is not reached.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (GoodsView mView : mViews) {
            mView.navigateToPreviousScreen();
        }

        // afterApply lets the strategy adjust the queue once every attached view has run the
        // command.
        mViewCommands.afterApply(command);
    }


    /**
     * Apply state: setupGoodsAndTicketsViewPager
     */
    public class SetupGoodsAndTicketsViewPagerCommand extends ViewCommand<GoodsView> {
        /**
         * Stores the references given by the presenter, so a replay shows the lists as they are at
         * replay time.
         */
        public final List<? extends GoodsOffer> goodsList;
        public final List<? extends Order> ticketList;

        SetupGoodsAndTicketsViewPagerCommand(List<? extends GoodsOffer> goodsList, List<? extends Order> ticketList) {
            // Single-state strategy: queuing this command drops every command queued before it.
            super("setupGoodsAndTicketsViewPager", SingleStateStrategy.class);
            this.goodsList = goodsList;
            this.ticketList = ticketList;
        }

        @Override
        public void apply(GoodsView mvpView) {
            mvpView.setupGoodsAndTicketsViewPager(goodsList, ticketList);
        }
    }

    @Override
    public void setupGoodsAndTicketsViewPager(List<? extends GoodsOffer> goodsList, List<? extends Order> ticketList) {
        // Because this command clears the queue, replays after it start from the pager setup.
        SetupGoodsAndTicketsViewPagerCommand command = new SetupGoodsAndTicketsViewPagerCommand(goodsList, ticketList);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (GoodsView mView : mViews) {
            mView.setupGoodsAndTicketsViewPager(goodsList, ticketList);
        }

        mViewCommands.afterApply(command);
    }


    /**
     * Apply state: showTotalPriceAndCounts
     */
    public class ShowTotalPriceAndCountsCommand extends ViewCommand<GoodsView> {
        public final double totalPrice;
        /**
         * Receives the presenter's second argument, which the presenter fills with the number of
         * orders.
         */
        public final int totalCount;
        /**
         * Receives the summed selected goods count; it is boxed because GoodsView declares that
         * parameter as Integer.
         */
        public final Integer selectedGoodsCount;

        ShowTotalPriceAndCountsCommand(double totalPrice, int totalCount, Integer selectedGoodsCount) {
            // Add-to-end-single: a new total replaces any earlier queued total, so only the latest
            // one is replayed.
            super("showTotalPriceAndCounts", AddToEndSingleStrategy.class);
            this.totalPrice = totalPrice;
            this.totalCount = totalCount;
            this.selectedGoodsCount = selectedGoodsCount;
        }

        @Override
        public void apply(GoodsView mvpView) {
            mvpView.showTotalPriceAndCounts(totalPrice, totalCount, selectedGoodsCount);
        }
    }

    @Override
    public void showTotalPriceAndCounts(double totalPrice, int totalCount, Integer selectedGoodsCount) {
        // Called after each count change, so the queue keeps just the total from the most recent
        // change.
        ShowTotalPriceAndCountsCommand command = new ShowTotalPriceAndCountsCommand(totalPrice, totalCount, selectedGoodsCount);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (GoodsView mView : mViews) {
            mView.showTotalPriceAndCounts(totalPrice, totalCount, selectedGoodsCount);
        }

        mViewCommands.afterApply(command);
    }


    /**
     * Apply state: updateItemCount
     */
    public class UpdateItemCountCommand extends ViewCommand<GoodsView> {
        /**
         * Stores the offer reference, so a view reads the offer's count as it stands when the
         * command runs.
         */
        public final GoodsOffer goods;
        public final int position;

        UpdateItemCountCommand(GoodsOffer goods, int position) {
            // Skip strategy: row count updates reach only the views attached at the time of the
            // call.
            super("updateItemCount", SkipStrategy.class);
            this.goods = goods;
            this.position = position;
        }

        @Override
        public void apply(GoodsView mvpView) {
            mvpView.updateItemCount(goods, position);
        }
    }

    @Override
    public void updateItemCount(GoodsOffer goods, int position) {
        UpdateItemCountCommand command = new UpdateItemCountCommand(goods, position);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (GoodsView mView : mViews) {
            mView.updateItemCount(goods, position);
        }

        mViewCommands.afterApply(command);
    }


    /**
     * Apply state: deleteItemInPosition
     */
    public class DeleteItemInPositionCommand extends ViewCommand<GoodsView> {
        public final int position;

        DeleteItemInPositionCommand(int position) {
            // Skip strategy, so a deleted row is not replayed to views that attach later.
            super("deleteItemInPosition", SkipStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(GoodsView mvpView) {
            mvpView.deleteItemInPosition(position);
        }
    }

    @Override
    public void deleteItemInPosition(int position) {
        DeleteItemInPositionCommand command = new DeleteItemInPositionCommand(position);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (GoodsView mView : mViews) {
            mView.deleteItemInPosition(position);
        }

        mViewCommands.afterApply(command);
    }


    /**
     * Apply state: showDeleteGoodDialog
     */
    public class ShowDeleteGoodDialogCommand extends ViewCommand<GoodsView> {
        public final GoodsOffer goods;
        public final int position;

        ShowDeleteGoodDialogCommand(GoodsOffer goods, int position) {
            // Skip strategy: the delete confirmation appears only on views attached when the count
            // is already 1.
            super("showDeleteGoodDialog", SkipStrategy.class);
            this.goods = goods;
            this.position = position;
        }

        @Override
        public void apply(GoodsView mvpView) {
            mvpView.showDeleteGoodDialog(goods, position);
        }
    }

    @Override
    public void showDeleteGoodDialog(GoodsOffer goods, int position) {
        ShowDeleteGoodDialogCommand command = new ShowDeleteGoodDialogCommand(goods, position);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (GoodsView mView : mViews) {
            mView.showDeleteGoodDialog(goods, position);
        }

        mViewCommands.afterApply(command);
    }


    /**
     * Apply state: navigateToNextScreen
     */
    public class NavigateToNextScreenCommand extends ViewCommand<GoodsView> {
        NavigateToNextScreenCommand() {
            // Skip strategy: moving forward after a created order is not replayed.
            super("navigateToNextScreen", SkipStrategy.class);
        }

        @Override
        public void apply(GoodsView mvpView) {
            mvpView.navigateToNextScreen();
        }
    }

    @Override
    public void navigateToNextScreen() {
        NavigateToNextScreenCommand command = new NavigateToNextScreenCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (GoodsView mView : mViews) {
            mView.navigateToNextScreen();
        }

        mViewCommands.afterApply(command);
    }


    /**
     * Apply state: showLoading
     */
    public class ShowLoadingCommand extends ViewCommand<GoodsView> {
        public final boolean isShow;

        ShowLoadingCommand(boolean isShow) {
            // Add-to-end-single keeps only the latest loading flag. A view attaching during or
            // after the order request therefore sees the last flag set.
            super("showLoading", AddToEndSingleStrategy.class);
            this.isShow = isShow;
        }

        @Override
        public void apply(GoodsView mvpView) {
            mvpView.showLoading(isShow);
        }
    }

    @Override
    public void showLoading(boolean isShow) {
        ShowLoadingCommand command = new ShowLoadingCommand(isShow);
        // The loading flag is recorded even with no view attached, so the latest value can still
        // be replayed later.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (GoodsView mView : mViews) {
            mView.showLoading(isShow);
        }

        mViewCommands.afterApply(command);
    }


    /**
     * Apply state: showErrorMessage
     */
    public class ShowErrorMessageCommand extends ViewCommand<GoodsView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            // Skip strategy: an error message is shown only to views attached when the request
            // fails.
            super("showErrorMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(GoodsView mvpView) {
            mvpView.showErrorMessage(message);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        // Like every method here, it records the command first and then calls each attached view
        // in turn.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (GoodsView mView : mViews) {
            mView.showErrorMessage(message);
        }

        mViewCommands.afterApply(command);
    }
}
