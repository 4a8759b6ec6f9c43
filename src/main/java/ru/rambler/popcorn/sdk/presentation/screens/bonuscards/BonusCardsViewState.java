/*
 * The Moxy view state for BonusCardsView: the presenter calls these methods instead of calling the
 * screen directly. Each method wraps its arguments in a ViewCommand, records it in mViewCommands
 * through beforeApply, forwards the call to every attached view, then calls afterApply. The
 * strategy class a command carries decides which recorded commands survive, to be replayed to a
 * view that attaches later. The tag and strategy that each command passes to ViewCommand are
 * written out here, so they must be kept in step with the annotations in BonusCardsView.
 */
package ru.rambler.popcorn.sdk.presentation.screens.bonuscards;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.List;

import ru.rambler.buyticket.data.vo.bonus.BonusCard;
import ru.rambler.buyticket.presentation.utils.SingleTagStrategy;
import ru.rambler.popcorn.sdk.data.onboarding.OnboardingItem;

public class BonusCardsViewState extends MvpViewState<BonusCardsView> implements BonusCardsView {
    @Override
    public void showLoading(boolean isLoading) {
        ShowLoadingCommand command = new ShowLoadingCommand(isLoading);
        // beforeApply runs before the view check, so the command is recorded even when no view is
        // attached. AddToEndSingleStrategy replaces an earlier showLoading command, so only the
        // latest true or false is replayed.
        mViewCommands.beforeApply(command);

        // With no view attached, the method returns before afterApply and the command stays as
        // beforeApply stored it. This guard and the loop below repeat in every method of this
        // class.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BonusCardsView view : mViews) {
            view.showLoading(isLoading);
        }

        // afterApply lets the strategy drop or keep the command now that the attached views have
        // received it.
        mViewCommands.afterApply(command);
    }

    @Override
    public void showContent(List<BonusCard> content, List<OnboardingItem> onboardingItems) {
        // The command holds the two list references as passed, so a replay shows the lists as they
        // are at replay time.
        ShowContentCommand command = new ShowContentCommand(content, onboardingItems);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BonusCardsView view : mViews) {
            view.showContent(content, onboardingItems);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showContentState() {
        // Uses the same tag_content tag as ShowContentCommand; likewise showErrorState below
        // shares tag_error with showError.
        ShowContentStateCommand command = new ShowContentStateCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BonusCardsView view : mViews) {
            view.showContentState();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(String errorMessage) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(errorMessage);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BonusCardsView view : mViews) {
            view.showError(errorMessage);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorState() {
        ShowErrorStateCommand command = new ShowErrorStateCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BonusCardsView view : mViews) {
            view.showErrorState();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showAddBonusCardScreen() {
        ShowAddBonusCardScreenCommand command = new ShowAddBonusCardScreenCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BonusCardsView view : mViews) {
            view.showAddBonusCardScreen();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showToastMessage(String message) {
        // SkipStrategy does not store the command, so the toast reaches only the views attached
        // right now and is lost otherwise; the snackbar and add-card methods behave the same way.
        ShowToastMessageCommand command = new ShowToastMessageCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BonusCardsView view : mViews) {
            view.showToastMessage(message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showSnackBarMessage(String message) {
        ShowSnackBarMessageCommand command = new ShowSnackBarMessageCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BonusCardsView view : mViews) {
            view.showSnackBarMessage(message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void deleteBonusCard(int cardPosition) {
        // OneExecutionStateStrategy keeps the command only until it has been applied once. With no
        // view attached, it waits to be replayed on attach. After delivery, afterApply removes it,
        // so reattaching does not delete the card a second time.
        DeleteBonusCardCommand command = new DeleteBonusCardCommand(cardPosition);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BonusCardsView view : mViews) {
            view.deleteBonusCard(cardPosition);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void changeDefaultState(boolean isDefault) {
        ChangeDefaultStateCommand command = new ChangeDefaultStateCommand(isDefault);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BonusCardsView view : mViews) {
            view.changeDefaultState(isDefault);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each nested command stores its call's arguments and repeats the call in apply. The first
     * constructor argument is the tag and the second is the strategy.
     */
    public class ShowLoadingCommand extends ViewCommand<BonusCardsView> {
        public final boolean loading;

        ShowLoadingCommand(boolean loading) {
            // The tag here is the method name, unlike the shared tags used by the content and
            // error commands.
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(BonusCardsView view) {
            view.showLoading(loading);
        }
    }

    public class ShowContentCommand extends ViewCommand<BonusCardsView> {
        public final List<BonusCard> cards;
        public final List<OnboardingItem> extras;

        ShowContentCommand(List<BonusCard> cards, List<OnboardingItem> extras) {
            // Must match the tag_content tag declared on showContent in BonusCardsView.
            super("tag_content", SingleTagStrategy.class);
            this.cards = cards;
            this.extras = extras;
        }

        @Override
        public void apply(BonusCardsView view) {
            view.showContent(cards, extras);
        }
    }

    public class ShowContentStateCommand extends ViewCommand<BonusCardsView> {

        ShowContentStateCommand() {
            super("tag_content", SingleTagStrategy.class);
        }

        @Override
        public void apply(BonusCardsView view) {
            view.showContentState();
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<BonusCardsView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            // Must match the tag_error tag declared on showError in BonusCardsView.
            super("tag_error", SingleTagStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BonusCardsView view) {
            view.showError(message);
        }
    }

    public class ShowErrorStateCommand extends ViewCommand<BonusCardsView> {

        ShowErrorStateCommand() {
            super("tag_error", SingleTagStrategy.class);
        }

        @Override
        public void apply(BonusCardsView view) {
            view.showErrorState();
        }
    }

    public class ShowAddBonusCardScreenCommand extends ViewCommand<BonusCardsView> {

        ShowAddBonusCardScreenCommand() {
            // Navigation uses SkipStrategy as well, so the add-card screen is not opened again
            // when a view reattaches.
            super("showAddBonusCardScreen", SkipStrategy.class);
        }

        @Override
        public void apply(BonusCardsView view) {
            view.showAddBonusCardScreen();
        }
    }

    public class ShowToastMessageCommand extends ViewCommand<BonusCardsView> {
        public final String message;

        ShowToastMessageCommand(String message) {
            super("showToastMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BonusCardsView view) {
            view.showToastMessage(message);
        }
    }

    public class ShowSnackBarMessageCommand extends ViewCommand<BonusCardsView> {
        public final String message;

        ShowSnackBarMessageCommand(String message) {
            super("showSnackBarMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BonusCardsView view) {
            view.showSnackBarMessage(message);
        }
    }

    public class DeleteBonusCardCommand extends ViewCommand<BonusCardsView> {
        public final int position;

        DeleteBonusCardCommand(int position) {
            super("deleteBonusCard", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(BonusCardsView view) {
            view.deleteBonusCard(position);
        }
    }

    public class ChangeDefaultStateCommand extends ViewCommand<BonusCardsView> {
        public final boolean defaultState;

        ChangeDefaultStateCommand(boolean defaultState) {
            // Kept until applied once, like DeleteBonusCardCommand, so the result of setting a
            // default still reaches a view that attaches after the call has finished.
            super("changeDefaultState", OneExecutionStateStrategy.class);
            this.defaultState = defaultState;
        }

        @Override
        public void apply(BonusCardsView view) {
            view.changeDefaultState(defaultState);
        }
    }
}
