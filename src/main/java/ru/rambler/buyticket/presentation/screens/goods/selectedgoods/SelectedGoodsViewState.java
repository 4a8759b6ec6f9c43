/*
 * Implements the view interface by turning each call into a command object. It hands the command
 * to mViewCommands, which stores or drops it according to its strategy, then calls each attached
 * view and finally reports the command as applied. If no view is attached, the method returns
 * right after storing the command. Stored commands call apply later to replay their saved
 * arguments on a view. Each command records its method name and strategy when it is built.
 */
package ru.rambler.buyticket.presentation.screens.goods.selectedgoods;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.List;

import ru.rambler.buyticket.data.vo.goods.GoodsOffer;
import ru.rambler.buyticket.presentation.screens.goods.selectedgoods.list.items.GoodsItem;

public class SelectedGoodsViewState extends MvpViewState<SelectedGoodsView> implements SelectedGoodsView {

    @Override
    public void close() {
        SelectedGoodsViewState.CloseCommand closeCommand = new SelectedGoodsViewState.CloseCommand();
        // Runs before the view check so a command is stored even while no view is attached. A
        // SkipStrategy command is not stored, so close is simply lost then.
        this.mViewCommands.beforeApply(closeCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            // Returning here skips afterApply, since no view received the call.
            return;
        }

        for (SelectedGoodsView view : this.mViews) {
            view.close();
        }

        // Reported only after every attached view has handled the call.
        this.mViewCommands.afterApply(closeCommand);
    }

    @Override
    public void showGoodsInfo(final String name, final String description) {
        SelectedGoodsViewState.ShowGoodsInfoCommand showGoodsInfoCommand = new SelectedGoodsViewState.ShowGoodsInfoCommand(name, description);
        this.mViewCommands.beforeApply(showGoodsInfoCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SelectedGoodsView view : this.mViews) {
            view.showGoodsInfo(name, description);
        }

        this.mViewCommands.afterApply(showGoodsInfoCommand);
    }

    @Override
    public void showGoods(final List<GoodsItem> items) {
        SelectedGoodsViewState.ShowGoodsCommand showGoodsCommand = new SelectedGoodsViewState.ShowGoodsCommand(items);
        this.mViewCommands.beforeApply(showGoodsCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SelectedGoodsView view : this.mViews) {
            view.showGoods(items);
        }

        this.mViewCommands.afterApply(showGoodsCommand);
    }

    @Override
    public void updateCountAndPrice(final int count, final double totalPrice, final int remaining) {
        SelectedGoodsViewState.UpdateCountAndPriceCommand updateCountAndPriceCommand = new SelectedGoodsViewState.UpdateCountAndPriceCommand(count, totalPrice, remaining);
        this.mViewCommands.beforeApply(updateCountAndPriceCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SelectedGoodsView view : this.mViews) {
            view.updateCountAndPrice(count, totalPrice, remaining);
        }

        this.mViewCommands.afterApply(updateCountAndPriceCommand);
    }

    @Override
    public void addGoodsAndClose(final GoodsOffer goodsOffer, final double totalPrice) {
        SelectedGoodsViewState.AddGoodsAndCloseCommand addGoodsAndCloseCommand = new SelectedGoodsViewState.AddGoodsAndCloseCommand(goodsOffer, totalPrice);
        this.mViewCommands.beforeApply(addGoodsAndCloseCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SelectedGoodsView view : this.mViews) {
            view.addGoodsAndClose(goodsOffer, totalPrice);
        }

        this.mViewCommands.afterApply(addGoodsAndCloseCommand);
    }

    /**
     * Saves the three totals arguments so apply can repeat the call on a view that attaches later.
     */
    public class UpdateCountAndPriceCommand extends ViewCommand<SelectedGoodsView> {

        public final int count;
        public final double totalPrice;
        public final int remaining;

        UpdateCountAndPriceCommand(final int count, final double totalPrice, final int remaining) {
            // Uses the single strategy, so a newer totals command replaces this one in the stored
            // queue.
            super("updateCountAndPrice", AddToEndSingleStrategy.class);
            this.count = count;
            this.totalPrice = totalPrice;
            this.remaining = remaining;
        }

        public void apply(SelectedGoodsView view) {
            view.updateCountAndPrice(this.count, this.totalPrice, this.remaining);
        }
    }

    public class ShowGoodsCommand extends ViewCommand<SelectedGoodsView> {

        /**
         * Holds the same list reference the presenter changes in place, so a replay shows the
         * list's current state rather than a snapshot.
         */
        public final List<GoodsItem> items;

        ShowGoodsCommand(List<GoodsItem> items) {
            super("showGoods", AddToEndSingleStrategy.class);
            this.items = items;
        }

        public void apply(SelectedGoodsView view) {
            view.showGoods(this.items);
        }
    }

    public class ShowGoodsInfoCommand extends ViewCommand<SelectedGoodsView> {

        public final String name;
        public final String description;

        ShowGoodsInfoCommand(final String name, final String description) {
            // Uses AddToEndStrategy, so every goods-info call stays queued and is replayed in
            // order.
            super("showGoodsInfo", AddToEndStrategy.class);
            this.name = name;
            this.description = description;
        }

        public void apply(SelectedGoodsView view) {
            view.showGoodsInfo(this.name, this.description);
        }
    }

    public class CloseCommand extends ViewCommand<SelectedGoodsView> {

        CloseCommand() {
            // Under SkipStrategy this command is never stored, so apply runs only through direct
            // forwarding.
            super("close", SkipStrategy.class);
        }

        public void apply(SelectedGoodsView view) {
            view.close();
        }
    }

    public class AddGoodsAndCloseCommand extends ViewCommand<SelectedGoodsView> {

        /**
         * The finished offer built by submitOrder, together with the order's full price.
         */
        public final GoodsOffer goods;
        public final double price;

        AddGoodsAndCloseCommand(final GoodsOffer goods, final double price) {
            super("addGoodsAndClose", SkipStrategy.class);
            this.goods = goods;
            this.price = price;
        }

        public void apply(SelectedGoodsView view) {
            view.addGoodsAndClose(this.goods, this.price);
        }
    }
}
