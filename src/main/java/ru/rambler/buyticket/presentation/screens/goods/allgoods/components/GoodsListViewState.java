/*
 * Moxy view state for GoodsListView that forwards each presenter call to attached views and keeps
 * a command queue for replay on attach. Every method wraps its arguments in a command and passes
 * it to mViewCommands.beforeApply so its strategy can update the queue. It then calls the method
 * on every attached view and calls afterApply, but returns before afterApply when no view is
 * attached. The banner and discount-block commands use AddToEndSingleStrategy and are kept. The
 * rest use SkipStrategy and are lost when nothing is attached.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.List;

import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.discount.BannerItem;

public class GoodsListViewState extends MvpViewState<GoodsListView> implements GoodsListView {

    @Override
    public void navigateToPreviousScreen() {
        NavigateToPreviousScreenCommand command = new NavigateToPreviousScreenCommand();
        // beforeApply runs before the attached-view check, so strategies that queue a command do
        // so even when no view is attached.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (GoodsListView view : mViews) {
            view.navigateToPreviousScreen();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setDiscountBanners(List<? extends BannerItem> banners) {
        // The queue keeps only the latest setDiscountBanners command, so a reattached view gets
        // the most recent banner list rather than each earlier one.
        SetDiscountBannersCommand command = new SetDiscountBannersCommand(banners);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (GoodsListView view : mViews) {
            view.setDiscountBanners(banners);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setDiscountsBlockVisible(boolean visible) {
        // Repeated calls leave one queued command: after setDiscountsBlockVisible(true) then
        // (false), a newly attached view receives only false.
        SetDiscountsBlockVisibleCommand command = new SetDiscountsBlockVisibleCommand(visible);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (GoodsListView view : mViews) {
            view.setDiscountsBlockVisible(visible);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void navigateToNextScreen(Trip screen) {
        NavigateToNextScreenCommand command = new NavigateToNextScreenCommand(screen);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (GoodsListView view : mViews) {
            view.navigateToNextScreen(screen);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessage(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (GoodsListView view : mViews) {
            view.showErrorMessage(message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setBasketCount(int count) {
        // Basket count uses SkipStrategy, so a count set while no view is attached never reaches a
        // view.
        SetBasketCountCommand command = new SetBasketCountCommand(count);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (GoodsListView view : mViews) {
            view.setBasketCount(count);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setConcessionCount(int index, int count) {
        // Both index and count travel in one command; for index 2 and count 3, each attached view
        // gets setConcessionCount(2, 3).
        SetConcessionCountCommand command = new SetConcessionCountCommand(index, count);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (GoodsListView view : mViews) {
            view.setConcessionCount(index, count);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoading(boolean needShow) {
        // Unlike AllGoodsViewState, loading here uses SkipStrategy, so a loading flag set while
        // detached is not restored on attach.
        ShowLoadingCommand command = new ShowLoadingCommand(needShow);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (GoodsListView view : mViews) {
            view.showLoading(needShow);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each command stores its arguments in public final fields; the tag passed to super names the
     * command for its strategy and apply replays the stored values on one view.
     */
    public class SetDiscountBannersCommand extends ViewCommand<GoodsListView> {

        /**
         * The banner list is stored by reference, not copied.
         */
        public final List<? extends BannerItem> banners;

        SetDiscountBannersCommand(List<? extends BannerItem> banners) {
            super("setDiscountBanners", AddToEndSingleStrategy.class);
            this.banners = banners;
        }

        @Override
        public void apply(GoodsListView mvpView) {
            mvpView.setDiscountBanners(banners);
        }

    }

    public class SetDiscountsBlockVisibleCommand extends ViewCommand<GoodsListView> {

        public final boolean visible;

        SetDiscountsBlockVisibleCommand(boolean visible) {
            super("setDiscountsBlockVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(GoodsListView mvpView) {
            mvpView.setDiscountsBlockVisible(visible);
        }

    }

    /**
     * Tagged setConcessionCount with SkipStrategy, so these updates are never queued, whatever
     * their index.
     */
    public class SetConcessionCountCommand extends ViewCommand<GoodsListView> {

        public final int index;

        public final int count;

        SetConcessionCountCommand(int index, int count) {
            super("setConcessionCount", SkipStrategy.class);
            this.index = index;
            this.count = count;
        }

        @Override
        public void apply(GoodsListView mvpView) {
            mvpView.setConcessionCount(index, count);
        }

    }

    public class SetBasketCountCommand extends ViewCommand<GoodsListView> {

        public final int count;

        SetBasketCountCommand(int count) {
            super("setBasketCount", SkipStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(GoodsListView mvpView) {
            mvpView.setBasketCount(count);
        }

    }

    public class ShowErrorMessageCommand extends ViewCommand<GoodsListView> {

        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(GoodsListView mvpView) {
            mvpView.showErrorMessage(message);
        }

    }

    public class NavigateToNextScreenCommand extends ViewCommand<GoodsListView> {

        /**
         * Holds the Trip given to navigateToNextScreen; apply passes it back unchanged.
         */
        public final Trip trip;

        NavigateToNextScreenCommand(Trip screen) {
            super("navigateToNextScreen", SkipStrategy.class);
            this.trip = screen;
        }

        @Override
        public void apply(GoodsListView mvpView) {
            mvpView.navigateToNextScreen(trip);
        }

    }

    public class ShowLoadingCommand extends ViewCommand<GoodsListView> {

        /**
         * Holds the needShow argument; apply hands it to showLoading.
         */
        public final boolean loading;

        ShowLoadingCommand(boolean needShow) {
            super("showLoading", SkipStrategy.class);
            this.loading = needShow;
        }

        @Override
        public void apply(GoodsListView mvpView) {
            mvpView.showLoading(loading);
        }

    }

    public class NavigateToPreviousScreenCommand extends ViewCommand<GoodsListView> {

        NavigateToPreviousScreenCommand() {
            // No arguments: the command carries only its tag and strategy.
            super("navigateToPreviousScreen", SkipStrategy.class);
        }

        @Override
        public void apply(GoodsListView mvpView) {
            mvpView.navigateToPreviousScreen();
        }

    }

}
