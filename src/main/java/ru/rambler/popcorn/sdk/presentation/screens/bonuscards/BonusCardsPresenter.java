/*
 * A Moxy presenter for the bonus card list that drives loading the list, removing a card and
 * choosing the default card. It sends every result to the view through getViewState. Each
 * operation first turns the loading indicator on and turns it off again in both its success and
 * its error callback. loadBonusCards fetches the cards and the onboarding items together. Removal
 * updates the shown list locally by position, while setting a default reloads the whole list
 * afterwards. Failures become display text through the ErrorMessageProvider.
 */
package ru.rambler.popcorn.sdk.presentation.screens.bonuscards;

import kotlin.jvm.internal.Intrinsics;

import com.arellomobile.mvp.InjectViewState;

import rx.CompletableSubscriber;
import rx.SingleSubscriber;
import rx.Subscription;

import java.util.List;

import ru.rambler.buyticket.checkout.model.BonusCardUseCase;
import ru.rambler.buyticket.data.vo.bonus.BonusCard;
import ru.rambler.buyticket.presentation.screens.a.presenter.BasePresenter;
import ru.rambler.popcorn.sdk.ErrorMessageProvider;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.domain.StringStorage;
import ru.rambler.popcorn.sdk.domain.interactor.OnboardingCardsUseCase;

@InjectViewState
public final class BonusCardsPresenter extends BasePresenter<BonusCardsView> {

    private final BonusCardUseCase bonusCardsInteractor;
    private final OnboardingCardsUseCase onboardingInteractor;
    private final ErrorMessageProvider errorsHandler;
    private final StringStorage resourceManager;

    /**
     * Each dependency is checked for null up front, so a missing one fails at construction rather
     * than later inside a callback.
     */
    public BonusCardsPresenter(final BonusCardUseCase bonusCardsInteractor,
                               final OnboardingCardsUseCase onboardingInteractor,
                               final ErrorMessageProvider errorsHandler,
                               final StringStorage resourceManager) {
        super();

        Intrinsics.checkParameterIsNotNull(bonusCardsInteractor, "bonusCardsInteractor");
        Intrinsics.checkParameterIsNotNull(onboardingInteractor, "onboardingInteractor");
        Intrinsics.checkParameterIsNotNull(errorsHandler, "errorsHandler");
        Intrinsics.checkParameterIsNotNull(resourceManager, "resourceManager");

        this.bonusCardsInteractor = bonusCardsInteractor;
        this.onboardingInteractor = onboardingInteractor;
        this.errorsHandler = errorsHandler;
        this.resourceManager = resourceManager;
    }

    /**
     * Issues the error-state and content-state commands in that order, then starts a load; the
     * loading indicator is switched on inside loadBonusCards.
     */
    public final void composeTransformer() {
        getViewState().showErrorState();
        getViewState().showContentState();
        loadBonusCards();
    }

    private void loadBonusCards() {
        getViewState().showLoading(true);

        // On success the cards and onboarding items are shown in one call; on failure only an
        // error message is shown and no content is sent.
        subscribe(bonusCardsInteractor.getBonusCards(), new SingleSubscriber<List<BonusCard>>() {
            @Override
            public void onSuccess(List<BonusCard> data) {
                getViewState().showLoading(false);

                // A null card list is replaced by an empty one, so the view never receives null;
                // createCards is called again on every successful load.
                getViewState().showContent(
                        data == null ? kotlin.collections.CollectionsKt.emptyList() : data,
                        onboardingInteractor.createCards()
                );
            }

            @Override
            public void onError(Throwable error) {
                getViewState().showLoading(false);

                // The error is mapped to display text; a null result makes the check below throw.
                final String message = errorsHandler.getErrorMessage(error);
                Intrinsics.checkExpressionValueIsNotNull(message, "errorsHandler.getErrorMessage(error)");
                getViewState().showError(message);
            }
        });
    }

    /**
     * position is the index the view passed in. It is not checked here, but it is handed back
     * unchanged to deleteBonusCard once the removal succeeds.
     */
    public final void removeBonusCard(final String bonusCardId, final int position) {
        Intrinsics.checkParameterIsNotNull(bonusCardId, "bonusCardId");
        getViewState().showLoading(true);

        subscribeCompletable(bonusCardsInteractor.removeBonusCard(bonusCardId), new CompletableSubscriber() {
            @Override
            public void onSubscribe(Subscription subscription) {
            }

            @Override
            public void onError(Throwable error) {
                getViewState().showLoading(false);

                final String message = errorsHandler.getErrorMessage(error);
                Intrinsics.checkExpressionValueIsNotNull(message, "errorsHandler.getErrorMessage(e)");
                getViewState().showSnackBarMessage(message);
            }

            @Override
            public void onCompleted() {
                getViewState().showLoading(false);
                String message = resourceManager.getStringById(R.string.bonus_card_removed);
                Intrinsics.checkExpressionValueIsNotNull(message, "resourceManager.getStrin…tring.bonus_card_removed)");

                getViewState().showToastMessage(message);
                // The list is not reloaded after a removal. The view removes the row at position,
                // so that position must still match the list on screen.
                getViewState().deleteBonusCard(position);
            }
        });
    }

    public final void setDefaultBonusCard(final String bonusCardId) {
        Intrinsics.checkParameterIsNotNull(bonusCardId, "bonusCardId");
        getViewState().showLoading(true);

        subscribeCompletable(bonusCardsInteractor.setDefaultBonusCard(bonusCardId), new CompletableSubscriber() {
            @Override
            public void onSubscribe(Subscription subscription) {
            }

            @Override
            public void onError(Throwable error) {
                getViewState().showLoading(false);
                // changeDefaultState gets false on failure and true on success, so the view learns
                // the outcome either way.
                getViewState().changeDefaultState(false);

                final String message = errorsHandler.getErrorMessage(error);
                Intrinsics.checkExpressionValueIsNotNull(message, "errorsHandler.getErrorMessage(e)");
                getViewState().showSnackBarMessage(message);

            }

            @Override
            public void onCompleted() {
                getViewState().showLoading(false);
                getViewState().changeDefaultState(true);

                String message = resourceManager.getStringById(R.string.bonus_card_set_default);
                Intrinsics.checkExpressionValueIsNotNull(message, "resourceManager.getStrin…g.bonus_card_set_default)");

                getViewState().showSnackBarMessage(message);

                // Reloading after success shows the list with its new default; the loading
                // indicator goes on again for this second request.
                loadBonusCards();
            }
        });
    }

    public final void onAddBonusCardClick() {
        getViewState().showAddBonusCardScreen();
    }

    /**
     * Issues the error-state command and loads again, without the content-state step that
     * composeTransformer adds.
     */
    public final void refreshBonusCards() {
        getViewState().showErrorState();
        loadBonusCards();
    }
}
