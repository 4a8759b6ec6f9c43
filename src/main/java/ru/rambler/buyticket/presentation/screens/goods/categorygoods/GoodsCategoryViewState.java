/*
 * Stands between the presenter and the attached category views. Each call wraps its arguments in a
 * command object, lets the command queue apply the command's strategy, forwards the call to every
 * attached view, and then reports completion to the queue. The inner command classes hold the
 * arguments so a strategy that keeps commands can re-apply them to a view later.
 */
package ru.rambler.buyticket.presentation.screens.goods.categorygoods;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import ru.rambler.buyticket.data.vo.goods.Goods;

public class GoodsCategoryViewState extends MvpViewState<GoodsCategoryView> implements GoodsCategoryView {
    @Override
    public void showSelectedGoods(Goods goods, int selectedCount) {
        ShowSelectedGoodsCommand showSelectedGoodsCommand = new ShowSelectedGoodsCommand(goods, selectedCount);
        // beforeApply runs first, so the queue's strategy sees the command even when no view is
        // attached.
        mViewCommands.beforeApply(showSelectedGoodsCommand);

        // With no view attached the method returns here, skipping afterApply; under SkipStrategy
        // no view ever receives this call.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (GoodsCategoryView view : mViews) {
            view.showSelectedGoods(goods, selectedCount);
        }

        // afterApply runs only after every attached view has handled the call.
        mViewCommands.afterApply(showSelectedGoodsCommand);
    }

    @Override
    public void showMaxLimitMessage() {
        ShowMaxLimitMessageCommand showMaxLimitMessageCommand = new ShowMaxLimitMessageCommand();
        mViewCommands.beforeApply(showMaxLimitMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (GoodsCategoryView view : mViews) {
            view.showMaxLimitMessage();
        }

        mViewCommands.afterApply(showMaxLimitMessageCommand);
    }

    /**
     * Captures the arguments so apply can replay the same call on a view; the name and strategy
     * passed to super identify the command to the queue.
     */
    public class ShowSelectedGoodsCommand extends ViewCommand<GoodsCategoryView> {
        public final Goods goods;
        public final int selectedCount;

        ShowSelectedGoodsCommand(Goods goods, int selectedCount) {
            super("showSelectedGoods", SkipStrategy.class);
            this.goods = goods;
            this.selectedCount = selectedCount;
        }

        @Override
        public void apply(GoodsCategoryView view) {
            view.showSelectedGoods(goods, selectedCount);
        }
    }

    /**
     * Carries no data; apply only repeats the limit-message call.
     */
    public class ShowMaxLimitMessageCommand extends ViewCommand<GoodsCategoryView> {
        ShowMaxLimitMessageCommand() {
            super("showMaxLimitMessage", SkipStrategy.class);
        }

        @Override
        public void apply(GoodsCategoryView view) {
            view.showMaxLimitMessage();
        }
    }
}
