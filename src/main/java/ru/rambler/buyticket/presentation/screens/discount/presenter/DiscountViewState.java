/*
 * Records each DiscountView call as a command and replays it to attached views, so a view that
 * attaches later or is recreated gets the screen state back. Every interface method builds a
 * command and passes it to mViewCommands.beforeApply. It then forwards the call to each attached
 * view and calls afterApply. The nested command classes hold the argument and repeat the call in
 * apply. The strategy class given to each command decides how it is kept: AddToEndSingleStrategy
 * keeps only the latest command with that tag, and SkipStrategy delivers it only to views attached
 * now.
 */
package ru.rambler.buyticket.presentation.screens.discount.presenter;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.List;
import java.util.Map;

import ru.rambler.buyticket.data.vo.TicketType;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.presentation.screens.discount.model.DiscountTicketData;

public class DiscountViewState extends MvpViewState<DiscountView> implements DiscountView {

	@Override
	public void showDiscounts(Map<DiscountTicketData, ? extends List<? extends TicketType>> map) {
		ShowContentCommand command = new ShowContentCommand(map);
		// beforeApply runs before the early return, so with no views attached the command is still
		// stored for replay; afterApply is skipped in that case.
		mViewCommands.beforeApply(command);

		if (mViews == null || mViews.isEmpty()) return;
		for (DiscountView view : mViews) {
			view.showDiscounts(map);
		}

		mViewCommands.afterApply(command);
	}

	@Override
	public void showOrder(Trip order) {
		// Because this command uses SkipStrategy, a call made while no view is attached is not
		// replayed later.
		NavigateToNextScreenCommand command = new NavigateToNextScreenCommand(order);
		mViewCommands.beforeApply(command);

		if (mViews == null || mViews.isEmpty()) return;
		for (DiscountView view : mViews) {
			view.showOrder(order);
		}

		mViewCommands.afterApply(command);
	}

	@Override
	public void showTotalPrice(double totalPrice) {
		UpdateFinalPriceCommand command = new UpdateFinalPriceCommand(totalPrice);
		mViewCommands.beforeApply(command);

		if (mViews == null || mViews.isEmpty()) return;
		for (DiscountView view : mViews) {
			view.showTotalPrice(totalPrice);
		}

		mViewCommands.afterApply(command);
	}

	@Override
	public void showDiscountAvailable(boolean available) {
		ShowBannerCommand command = new ShowBannerCommand(available);
		mViewCommands.beforeApply(command);

		if (mViews == null || mViews.isEmpty()) return;
		for (DiscountView view : mViews) {
			view.showDiscountAvailable(available);
		}

		mViewCommands.afterApply(command);
	}

	@Override
	public void navigateToPreviousScreen() {
		NavigateToPreviousScreenCommand command = new NavigateToPreviousScreenCommand();
		mViewCommands.beforeApply(command);

		if (mViews == null || mViews.isEmpty()) return;
		for (DiscountView view : mViews) {
			view.navigateToPreviousScreen();
		}

		mViewCommands.afterApply(command);
	}

	/**
	 * Tagged "showContent" with AddToEndSingleStrategy, so a newer discount map replaces the
	 * stored one instead of queuing behind it.
	 */
	public class ShowContentCommand extends ViewCommand<DiscountView> {
		public final Map<DiscountTicketData, ? extends List<? extends TicketType>> content;

		ShowContentCommand(Map<DiscountTicketData, ? extends List<? extends TicketType>> content) {
			super("showContent", AddToEndSingleStrategy.class);
			this.content = content;
		}

		@Override
		public void apply(DiscountView view) {
			view.showDiscounts(content);
		}
	}

	public class NavigateToNextScreenCommand extends ViewCommand<DiscountView> {
		public final Trip order;

		NavigateToNextScreenCommand(Trip order) {
			super("navigateToNextScreen", SkipStrategy.class);
			this.order = order;
		}

		@Override
		public void apply(DiscountView view) {
			view.showOrder(order);
		}
	}

	/**
	 * Takes no argument; like forward navigation it uses SkipStrategy, so a back step is not
	 * repeated when a view attaches again.
	 */
	public class NavigateToPreviousScreenCommand extends ViewCommand<DiscountView> {
		NavigateToPreviousScreenCommand() {
			super("navigateToPreviousScreen", SkipStrategy.class);
		}

		@Override
		public void apply(DiscountView view) {
			view.navigateToPreviousScreen();
		}
	}

	/**
	 * Only the latest total is replayed: showTotalPrice(500) then showTotalPrice(450) leaves just
	 * 450 for a view that attaches afterwards.
	 */
	public class UpdateFinalPriceCommand extends ViewCommand<DiscountView> {
		public final double price;

		UpdateFinalPriceCommand(double price) {
			super("onUpdateFinalPrice", AddToEndSingleStrategy.class);
			this.price = price;
		}

		@Override
		public void apply(DiscountView view) {
			view.showTotalPrice(price);
		}
	}

	/**
	 * Banner visibility keeps only its last value in the same way, so a reattached view gets the
	 * current flag and not every toggle.
	 */
	public class ShowBannerCommand extends ViewCommand<DiscountView> {
		public final boolean visible;

		ShowBannerCommand(boolean visible) {
			super("showBanner", AddToEndSingleStrategy.class);
			this.visible = visible;
		}

		@Override
		public void apply(DiscountView view) {
			view.showDiscountAvailable(visible);
		}
	}
}
