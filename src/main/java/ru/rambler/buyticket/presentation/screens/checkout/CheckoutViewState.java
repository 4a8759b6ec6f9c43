/*
 * Records every call made to the checkout view as a Moxy command and forwards it to the attached
 * views, so a view that attaches later, for example after recreation, is replayed the commands
 * still held. Each interface method takes the same steps: build a command carrying its arguments,
 * pass it to the queue's beforeApply, call the same method on each attached view, then pass the
 * command to afterApply. The strategy class given to each command's constructor decides what the
 * queue keeps: only the newest one, one held until delivered once, nothing, or whatever
 * SingleTagStrategy does for its tag.
 */
package ru.rambler.buyticket.presentation.screens.checkout;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.List;

import ru.rambler.buyticket.style.TextFields;
import ru.rambler.buyticket.data.vo.PaymentType;
import ru.rambler.buyticket.data.vo.SearchFilter;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.CheckoutItem;
import ru.rambler.buyticket.presentation.utils.SingleTagStrategy;

/**
 * mViews and mViewCommands are inherited from MvpViewState. Each command is a non-static inner
 * class that stores its call's arguments in final fields, and its apply repeats that call on
 * whichever view the queue hands it.
 */
public class CheckoutViewState extends MvpViewState<CheckoutView> implements CheckoutView {


    /**
     * Serves as the pattern for every method below: record first, deliver to live views, then let
     * the strategy finish.
     */
    @Override
    public void showTopPanelInformation(SearchFilter information) {
        ShowTopPanelInformationCommand
                ShowTopPanelInformationCommand = new ShowTopPanelInformationCommand(information);
        // The command is queued before any view is called, so it is kept even when no view is
        // attached and the method returns early below.
        mViewCommands.beforeApply(ShowTopPanelInformationCommand);

        // With no attached views nothing is delivered now and afterApply is skipped; whatever
        // beforeApply kept is replayed when a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.showTopPanelInformation(information);
        }

        // Lets the strategy act after delivery, for example removing a one-shot command that has
        // now run.
        mViewCommands.afterApply(ShowTopPanelInformationCommand);
    }

    /**
     * Holds the filter shown in the top panel so it can be reapplied to a view that attaches
     * later.
     */
    public class ShowTopPanelInformationCommand extends ViewCommand<CheckoutView> {
        public final SearchFilter information;

        ShowTopPanelInformationCommand(SearchFilter information) {
            // AddToEndSingleStrategy keeps only the newest command of this kind in the queue, so a
            // reattached view gets the latest panel information rather than every earlier one.
            super("showTopPanelInformation", AddToEndSingleStrategy.class);
            this.information = information;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showTopPanelInformation(information);
        }
    }

    /**
     * Same record, deliver and afterApply steps; the color int is passed through unchanged.
     */
    @Override
    public void changeToolbarTitleTextColor(int color) {
        ChangeToolbarTitleTextColorCommand
                ChangeToolbarTitleTextColorCommand =
                new ChangeToolbarTitleTextColorCommand(color);
        mViewCommands.beforeApply(ChangeToolbarTitleTextColorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.changeToolbarTitleTextColor(color);
        }

        mViewCommands.afterApply(ChangeToolbarTitleTextColorCommand);
    }

    public class ChangeToolbarTitleTextColorCommand extends ViewCommand<CheckoutView> {
        public final int color;

        ChangeToolbarTitleTextColorCommand(int color) {
            // Only the last color set survives in the queue for replay.
            super("changeToolbarTitleTextColor", AddToEndSingleStrategy.class);
            this.color = color;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.changeToolbarTitleTextColor(color);
        }
    }

    /**
     * The list reference is stored in the command as is and handed to each view.
     */
    @Override
    public void showCheckoutListItems(List<CheckoutItem> items) {
        ShowCheckoutListItemsCommand showCheckoutListItemsCommand
                = new ShowCheckoutListItemsCommand(items);
        mViewCommands.beforeApply(showCheckoutListItemsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.showCheckoutListItems(items);
        }

        mViewCommands.afterApply(showCheckoutListItemsCommand);
    }

    public class ShowCheckoutListItemsCommand extends ViewCommand<CheckoutView> {
        public final List<CheckoutItem> items;

        ShowCheckoutListItemsCommand(List<CheckoutItem> items) {
            // SkipStrategy keeps nothing in the queue: the list reaches only views attached at
            // call time, and a view that attaches later is not given it by this command.
            super("showCheckoutListItems", SkipStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showCheckoutListItems(items);
        }
    }

    /**
     * commission and totalPrice are passed in this order to each view and to the command.
     */
    @Override
    public void showPrice(double commission, Float totalPrice) {
        ShowPriceCommand showPriceCommand = new ShowPriceCommand(commission, totalPrice);
        mViewCommands.beforeApply(showPriceCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.showPrice(commission, totalPrice);
        }

        mViewCommands.afterApply(showPriceCommand);
    }

    public class ShowPriceCommand extends ViewCommand<CheckoutView> {
        /**
         * amount and rate hold the commission and the total price passed to showPrice, in that
         * order.
         */
        public final double amount;
        public final Float rate;

        ShowPriceCommand(double amount, Float rate) {
            // Only the latest price pair is kept for replay.
            super("showPrice", AddToEndSingleStrategy.class);
            this.amount= amount;
            this.rate = rate;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showPrice(amount, rate);
        }
    }

    @Override
    public void showContent(boolean display) {
        ShowContentCommand showContentCommand = new ShowContentCommand(display);
        mViewCommands.beforeApply(showContentCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.showContent(display);
        }

        mViewCommands.afterApply(showContentCommand);
    }

    public class ShowContentCommand extends ViewCommand<CheckoutView> {
        public final boolean visible;

        ShowContentCommand(boolean visible) {
            // With AddToEndSingleStrategy, a reattached view gets only the last visibility value
            // set.
            super("showContent", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showContent(visible);
        }
    }

    /**
     * A message sent while no view is attached is not lost, because of the strategy below.
     */
    @Override
    public void showMessage(String message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        mViewCommands.beforeApply(showMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.showMessage(message);
        }

        mViewCommands.afterApply(showMessageCommand);
    }

    public class ShowMessageCommand extends ViewCommand<CheckoutView> {
        public final String message;

        ShowMessageCommand(String message) {
            // OneExecutionStateStrategy holds the message until a view has received it, then
            // afterApply removes it; if no view is attached it waits and is shown once on the next
            // attach.
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showMessage(message);
        }
    }

    /**
     * type is stored in the command field named code.
     */
    @Override
    public void showIncorrectDataMessage(int type, String message) {
        ShowIncorrectDataMessageCommand
                ShowIncorrectDataMessageCommand =
                new ShowIncorrectDataMessageCommand(type, message);
        mViewCommands.beforeApply(ShowIncorrectDataMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.showIncorrectDataMessage(type, message);
        }

        mViewCommands.afterApply(ShowIncorrectDataMessageCommand);
    }

    public class ShowIncorrectDataMessageCommand extends ViewCommand<CheckoutView> {
        /**
         * Holds the type argument of showIncorrectDataMessage.
         */
        public final int code;
        public final String message;

        ShowIncorrectDataMessageCommand(int code, String message) {
            // SkipStrategy: the message reaches only views attached now and is never replayed.
            super("showIncorrectDataMessage", SkipStrategy.class);
            this.code = code;
            this.message = message;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showIncorrectDataMessage(code, message);
        }
    }

    /**
     * Takes no arguments, so the command carries no state.
     */
    @Override
    public void showBonusCardView() {
        ShowBonusCardViewCommand showBonusCardViewCommand = new ShowBonusCardViewCommand();
        mViewCommands.beforeApply(showBonusCardViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.showBonusCardView();
        }

        mViewCommands.afterApply(showBonusCardViewCommand);
    }

    public class ShowBonusCardViewCommand extends ViewCommand<CheckoutView> {

        ShowBonusCardViewCommand() {
            // SkipStrategy: the call reaches only views attached now and is never replayed.
            super("showBonusCardView", SkipStrategy.class);
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showBonusCardView();
        }
    }

    /**
     * The TextFields state is stored in the command field named promocode.
     */
    @Override
    public void showPromocodeView(TextFields state) {
        ShowPromocodeViewCommand showPromocodeViewCommand = new ShowPromocodeViewCommand(state);
        mViewCommands.beforeApply(showPromocodeViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.showPromocodeView(state);
        }

        mViewCommands.afterApply(showPromocodeViewCommand);
    }

    public class ShowPromocodeViewCommand extends ViewCommand<CheckoutView> {
        public final TextFields promocode;

        ShowPromocodeViewCommand(TextFields promocode) {
            // SkipStrategy: a view attaching later does not receive this state from this command.
            super("showPromocodeView", SkipStrategy.class);
            this.promocode = promocode;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showPromocodeView(promocode);
        }
    }

    /**
     * placement selects which loading display the view shows, ON_CONTENT or OVER_CONTENT.
     */
    @Override
    public void showLoading(ContentPlacement placement) {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(placement);
        mViewCommands.beforeApply(showLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.showLoading(placement);
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<CheckoutView> {
        public final ContentPlacement placement;

        ShowLoadingCommand(ContentPlacement tripPlacement) {
            // The name passed to super is the shared tag tag_loading, not the method name, so
            // SingleTagStrategy handles show and hide loading under one tag.
            super("tag_loading", SingleTagStrategy.class);
            this.placement = tripPlacement;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showLoading(placement);
        }
    }

    /**
     * Carries the same placement value as showLoading, so the view knows which loading display to
     * hide.
     */
    @Override
    public void hideLoading(ContentPlacement placement) {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand(placement);
        mViewCommands.beforeApply(hideLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.hideLoading(placement);
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<CheckoutView> {
        public final ContentPlacement placement;

        HideLoadingCommand(ContentPlacement tripPlacement) {
            // Same tag as ShowLoadingCommand, so both loading commands are handled together by
            // SingleTagStrategy.
            super("tag_loading", SingleTagStrategy.class);
            this.placement = tripPlacement;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.hideLoading(placement);
        }
    }

    /**
     * Paired with hideError below through a shared tag.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<CheckoutView> {
        public final String message;

        ShowErrorCommand(String message) {
            // Shares tag_error with HideErrorCommand, so SingleTagStrategy groups show and hide
            // error under one tag.
            super("tag_error", SingleTagStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showError(message);
        }
    }

    @Override
    public void hideError() {
        HideErrorCommand hideErrorCommand = new HideErrorCommand();
        mViewCommands.beforeApply(hideErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.hideError();
        }

        mViewCommands.afterApply(hideErrorCommand);
    }

    public class HideErrorCommand extends ViewCommand<CheckoutView> {

        HideErrorCommand() {
            // Same tag as ShowErrorCommand.
            super("tag_error", SingleTagStrategy.class);
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.hideError();
        }
    }

    /**
     * Navigation uses SkipStrategy, so it is never replayed to a view that attaches later.
     */
    @Override
    public void navigateToPreviousScreen() {
        NavigateToPreviousScreenCommand
                navigateToPreviousScreenCommand =
                new NavigateToPreviousScreenCommand();
        mViewCommands.beforeApply(navigateToPreviousScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.navigateToPreviousScreen();
        }

        mViewCommands.afterApply(navigateToPreviousScreenCommand);
    }

    public class NavigateToPreviousScreenCommand extends ViewCommand<CheckoutView> {

        NavigateToPreviousScreenCommand() {
            super("navigateToPreviousScreen", SkipStrategy.class);
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.navigateToPreviousScreen();
        }
    }

    /**
     * ChangeOrderCommand is declared near the end of this class, along with the other command
     * classes for the later methods.
     */
    @Override
    public void changeOrder(Trip order) {
        ChangeOrderCommand changeOrderCommand = new ChangeOrderCommand(order);
        mViewCommands.beforeApply(changeOrderCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.changeOrder(order);
        }

        mViewCommands.afterApply(changeOrderCommand);
    }

    /**
     * The selected payment type is forwarded to each view and stored in
     * ChangeSelectedPaymentTypeCommand.
     */
    @Override
    public void changeSelectedPaymentType(PaymentType selected) {
        ChangeSelectedPaymentTypeCommand
                ChangeSelectedPaymentTypeCommand =
                new ChangeSelectedPaymentTypeCommand(selected);
        mViewCommands.beforeApply(ChangeSelectedPaymentTypeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.changeSelectedPaymentType(selected);
        }

        mViewCommands.afterApply(ChangeSelectedPaymentTypeCommand);
    }

    /**
     * code is stored in the command field named discount.
     */
    @Override
    public void changeSelectedDiscount(String code) {
        ChangeSelectedDiscountCommand
                ChangeSelectedDiscountCommand =
                new ChangeSelectedDiscountCommand(code);
        mViewCommands.beforeApply(ChangeSelectedDiscountCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.changeSelectedDiscount(code);
        }

        mViewCommands.afterApply(ChangeSelectedDiscountCommand);
    }

    /**
     * The boolean test is passed straight through to each view and stored in the command.
     */
    @Override
    public void startPayment(TextFields state, PaymentType selected, boolean test) {
        StartPaymentCommand startPaymentCommand = new StartPaymentCommand(state, selected, test);
        mViewCommands.beforeApply(startPaymentCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.startPayment(state, selected, test);
        }

        mViewCommands.afterApply(startPaymentCommand);
    }

    /**
     * Takes no arguments, so the command carries no state.
     */
    @Override
    public void hideGooglePayAdv() {
        HideGooglePayAdvCommand hideGooglePayAdvCommand = new HideGooglePayAdvCommand();
        mViewCommands.beforeApply(hideGooglePayAdvCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.hideGooglePayAdv();
        }

        mViewCommands.afterApply(hideGooglePayAdvCommand);
    }

    /**
     * Takes no arguments, so the command carries no state.
     */
    @Override
    public void showGooglePayInstallInfo() {
        ShowGooglePayInstallInfoCommand
                ShowGooglePayInstallInfoCommand =
                new ShowGooglePayInstallInfoCommand();
        mViewCommands.beforeApply(ShowGooglePayInstallInfoCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.showGooglePayInstallInfo();
        }

        mViewCommands.afterApply(ShowGooglePayInstallInfoCommand);
    }

    public class ShowGooglePayInstallInfoCommand extends ViewCommand<CheckoutView> {
        ShowGooglePayInstallInfoCommand() {
            // SkipStrategy, so the install info is not replayed after a view reattaches.
            super("showGooglePayInstallInfo", SkipStrategy.class);
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showGooglePayInstallInfo();
        }
    }

    public class HideGooglePayAdvCommand extends ViewCommand<CheckoutView> {
        HideGooglePayAdvCommand() {
            // SkipStrategy, so hiding the advert is not replayed to a view that attaches later.
            super("hideGooglePayAdv", SkipStrategy.class);
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.hideGooglePayAdv();
        }
    }

    public class StartPaymentCommand extends ViewCommand<CheckoutView> {
        public final TextFields promocode;
        public final PaymentType paymentType;
        /**
         * Despite its name, this field carries the test flag from startPayment, and apply passes
         * it back in the same third position.
         */
        public final boolean selected;

        StartPaymentCommand(TextFields promocode, PaymentType paymentType, boolean selected) {
            // SkipStrategy: payment starts only on views attached at call time, and a view that
            // attaches later does not receive this call.
            super("startPayment", SkipStrategy.class);
            this.promocode = promocode;
            this.paymentType = paymentType;
            this.selected = selected;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.startPayment(promocode, paymentType, selected);
        }
    }

    public class ChangeSelectedDiscountCommand extends ViewCommand<CheckoutView> {
        public final String discount;

        ChangeSelectedDiscountCommand(String discount) {
            // SkipStrategy: the discount change is not replayed to a view that attaches later.
            super("changeSelectedDiscount", SkipStrategy.class);
            this.discount = discount;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.changeSelectedDiscount(discount);
        }
    }

    public class ChangeSelectedPaymentTypeCommand extends ViewCommand<CheckoutView> {
        public final PaymentType paymentType;

        ChangeSelectedPaymentTypeCommand(PaymentType paymentType) {
            // SkipStrategy: a view attaching later does not receive the selected payment type from
            // this command.
            super("changeSelectedPaymentType", SkipStrategy.class);
            this.paymentType = paymentType;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.changeSelectedPaymentType(paymentType);
        }
    }

    public class ChangeOrderCommand extends ViewCommand<CheckoutView> {
        public final Trip order;

        ChangeOrderCommand(Trip order) {
            // SkipStrategy: the order change reaches only views attached at call time.
            super("changeOrder", SkipStrategy.class);
            this.order = order;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.changeOrder(order);
        }
    }
}
