/*
 * Moxy view state for AllGoodsView that forwards each presenter call to attached views and keeps a
 * command queue to replay when a view attaches. Each method builds a command object and passes it
 * to mViewCommands.beforeApply so the command's strategy can update the queue. It then calls the
 * same method on every attached view and finally calls afterApply. Each nested command captures
 * the call's arguments and reapplies them in apply. SkipStrategy commands are never stored, while
 * AddToEndSingleStrategy keeps only the newest command with the same tag.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.List;

import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.data.vo.goods.GoodsCatalog;

public class AllGoodsViewState extends MvpViewState<AllGoodsView> implements AllGoodsView {

    @Override
    public void navigateToPreviousScreen() {
        NavigateToPreviousScreenCommand command = new NavigateToPreviousScreenCommand();
        // beforeApply runs before the attached-view check so a queuing strategy still records the
        // command when no view is attached; with SkipStrategy nothing is kept, so a back
        // navigation requested while detached is lost.
        mViewCommands.beforeApply(command);

        // With no attached view the method returns early and afterApply is skipped; the command
        // survives only if its strategy queued it in beforeApply.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AllGoodsView view : mViews) {
            view.navigateToPreviousScreen();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showContent(List<GoodsCatalog> goods) {
        ShowContentCommand command = new ShowContentCommand(goods);
        // ShowContentCommand uses AddToEndSingleStrategy, so beforeApply replaces any earlier
        // showContent command and a view attaching later receives only the latest goods list.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AllGoodsView view : mViews) {
            view.showContent(goods);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoading(boolean needShow) {
        ShowLoadingCommand command = new ShowLoadingCommand(needShow);
        // Same replace-by-tag behaviour as showContent: after showLoading(true) then
        // showLoading(false), only the false command stays queued for replay.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AllGoodsView view : mViews) {
            view.showLoading(needShow);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void navigateToNextScreen(Trip trip) {
        NavigateToNextScreenCommand command = new NavigateToNextScreenCommand(trip);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AllGoodsView view : mViews) {
            view.navigateToNextScreen(trip);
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

        for (AllGoodsView view : mViews) {
            view.showErrorMessage(message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showShoppingCart() {
        ShowShoppingCartCommand command = new ShowShoppingCartCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AllGoodsView view : mViews) {
            view.showShoppingCart();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showTab(int position) {
        // The tab index is not queued, so a tab switch made with no view attached never reaches a
        // view.
        ShowTabCommand command = new ShowTabCommand(position);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AllGoodsView view : mViews) {
            view.showTab(position);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The tag passed to super names the command for its strategy, and the strategy class matches
     * the annotation on the AllGoodsView method; apply replays the stored arguments on one view.
     */
    public class ShowTabCommand extends ViewCommand<AllGoodsView> {

        public final int tabIndex;

        ShowTabCommand(int tabIndex) {
            super("showTab", SkipStrategy.class);
            this.tabIndex = tabIndex;
        }

        @Override
        public void apply(AllGoodsView mvpView) {
            mvpView.showTab(tabIndex);
        }

    }

    public class ShowShoppingCartCommand extends ViewCommand<AllGoodsView> {

        ShowShoppingCartCommand() {
            super("showShoppingCart", SkipStrategy.class);
        }

        @Override
        public void apply(AllGoodsView mvpView) {
            mvpView.showShoppingCart();
        }

    }

    public class ShowErrorMessageCommand extends ViewCommand<AllGoodsView> {

        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AllGoodsView mvpView) {
            mvpView.showErrorMessage(message);
        }

    }

    public class NavigateToNextScreenCommand extends ViewCommand<AllGoodsView> {

        /**
         * Holds the Trip given to navigateToNextScreen; apply passes it back unchanged.
         */
        public final Trip screen;

        NavigateToNextScreenCommand(Trip screen) {
            super("navigateToNextScreen", SkipStrategy.class);
            this.screen = screen;
        }

        @Override
        public void apply(AllGoodsView mvpView) {
            mvpView.navigateToNextScreen(screen);
        }

    }

    public class ShowLoadingCommand extends ViewCommand<AllGoodsView> {

        public final boolean needShow;

        ShowLoadingCommand(boolean needShow) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.needShow = needShow;
        }

        @Override
        public void apply(AllGoodsView mvpView) {
            mvpView.showLoading(needShow);
        }

    }

    public class ShowContentCommand extends ViewCommand<AllGoodsView> {

        /**
         * The list is stored by reference, not copied.
         */
        public final List<GoodsCatalog> goods;

        ShowContentCommand(List<GoodsCatalog> goods) {
            super("showContent", AddToEndSingleStrategy.class);
            this.goods = goods;
        }

        @Override
        public void apply(AllGoodsView mvpView) {
            mvpView.showContent(goods);
        }

    }

    public class NavigateToPreviousScreenCommand extends ViewCommand<AllGoodsView> {

        NavigateToPreviousScreenCommand() {
            super("navigateToPreviousScreen", SkipStrategy.class);
        }

        @Override
        public void apply(AllGoodsView mvpView) {
            mvpView.navigateToPreviousScreen();
        }

    }

}
