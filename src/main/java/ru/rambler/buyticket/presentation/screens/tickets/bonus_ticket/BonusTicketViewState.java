/*
 * Sits between the presenter and any attached views. Each method wraps its call in a command, lets
 * the command queue record it according to the command's strategy, forwards the call to every
 * attached view, and then reports the command as applied. The inner command classes hold the
 * call's arguments so that apply can replay the call to views that attach later. Each command's
 * strategy matches the annotation on the interface method.
 */
package ru.rambler.buyticket.presentation.screens.tickets.bonus_ticket;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class BonusTicketViewState extends MvpViewState<BonusTicketView> implements BonusTicketView {
    @Override
    public void showLoading(boolean show) {
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        // beforeApply runs first so the command is recorded even when no view is attached.
        mViewCommands.beforeApply(command);

        // With no view attached, the method returns before afterApply and leaves the command as
        // beforeApply recorded it, so the strategy handles it on the next attach.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BonusTicketView view : mViews) {
            view.showLoading(show);
        }

        // afterApply runs only after every attached view has received the call.
        mViewCommands.afterApply(command);
    }

    @Override
    public void onSuccess() {
        SuccessCommand command = new SuccessCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BonusTicketView view : mViews) {
            view.onSuccess();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showToastMessage(String message) {
        ShowToastMessageCommand command = new ShowToastMessageCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BonusTicketView view : mViews) {
            view.showToastMessage(message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showNoInternetSnackBar() {
        ShowNoInternetSnackBarCommand command = new ShowNoInternetSnackBarCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BonusTicketView view : mViews) {
            view.showNoInternetSnackBar();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<BonusTicketView> {
        /**
         * Stored so a replay shows the same state, for example false after a finished request.
         */
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            // With this strategy a newer showLoading replaces the older one in the queue, so a
            // view that attaches after true and then false receives only false.
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(BonusTicketView mvpView) {
            mvpView.showLoading(show);
        }
    }

    public class SuccessCommand extends ViewCommand<BonusTicketView> {
        SuccessCommand() {
            // Under the skip strategy this command is not queued, so a view that attaches after
            // the request has finished never receives success.
            super("success", SkipStrategy.class);
        }

        @Override
        public void apply(BonusTicketView mvpView) {
            mvpView.onSuccess();
        }
    }

    public class ShowToastMessageCommand extends ViewCommand<BonusTicketView> {
        public final String message;

        ShowToastMessageCommand(String message) {
            super("showToastMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BonusTicketView mvpView) {
            mvpView.showToastMessage(message);
        }
    }

    public class ShowNoInternetSnackBarCommand extends ViewCommand<BonusTicketView> {
        ShowNoInternetSnackBarCommand() {
            super("showSnackBarNoInternet", SkipStrategy.class);
        }

        @Override
        public void apply(BonusTicketView mvpView) {
            mvpView.showNoInternetSnackBar();
        }
    }

}
