/*
 * Holds the card number and PIN typed on the add-bonus-card screen and keeps the add button
 * enabled only while both are non-empty. It submits them through the bonus card use case. Commands
 * go to the Moxy view state, so they reach whichever view is attached. The use case's Completable
 * runs through subscribeCompletable, which handles threading and unsubscribes on destroy.
 */
package ru.rambler.buyticket.presentation.screens.addbonuscard;

import com.arellomobile.mvp.InjectViewState;

import rx.Subscription;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.domain.ErrorMapper;
import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.checkout.model.BonusCardUseCase;
import ru.rambler.buyticket.presentation.screens.a.presenter.BasePresenter;

@InjectViewState
public final class AddBonusCardPresenter extends BasePresenter<AddBonusCardView> {
    private final BonusCardUseCase bonusCardsInteractor;
    private String cardNumber;
    private final ErrorMapper errorsHandler;
    private String pinCode;
    private final ResourceProvider resourceManager;

    public AddBonusCardPresenter(BonusCardUseCase bonusCardsInteractor, ErrorMapper errorsHandler, ResourceProvider resourceManager) {
        super();
        this.bonusCardsInteractor = bonusCardsInteractor;
        this.errorsHandler = errorsHandler;
        this.resourceManager = resourceManager;
        // Starting empty keeps updateAddButtonState from seeing null and leaves the button
        // disabled until both fields have text.
        this.cardNumber = "";
        this.pinCode = "";
    }

    public final void close() {
        getViewState().close();
    }

    public final void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        updateAddButtonState();
    }

    public final void setPinCode(String pinCode) {
        this.pinCode = pinCode;
        updateAddButtonState();
    }

    public final void addBonusCard() {
        // The loading overlay is shown before subscribing and hidden in both onError and
        // onCompleted.
        getViewState().setLoading(true);
        subscribeCompletable(this.bonusCardsInteractor.addBonusCard(this.cardNumber, this.pinCode), new rx.CompletableSubscriber() {
            @Override
            public void onSubscribe(Subscription subscription) {
            }

            @Override
            public void onError(Throwable e) {
                AddBonusCardPresenter.this.getViewState().setLoading(false);
                AddBonusCardView viewState = AddBonusCardPresenter.this.getViewState();
                // ErrorMapper turns the failure into the text shown in the snackbar.
                String message = AddBonusCardPresenter.this.errorsHandler.toMessage(e);
                viewState.showSnackbar(message);
            }

            @Override
            public void onCompleted() {
                AddBonusCardPresenter.this.getViewState().setLoading(false);
                AddBonusCardView viewState = AddBonusCardPresenter.this.getViewState();
                String message = AddBonusCardPresenter.this.resourceManager.getString(R.string.bonus_card_added);
                viewState.showToast(message);
                // Passes the values held at completion time; if the fields were edited during
                // loading, these differ from the values submitted.
                AddBonusCardPresenter.this.getViewState().returnResult(AddBonusCardPresenter.this.cardNumber, AddBonusCardPresenter.this.pinCode);
            }
        });
    }

    private final void updateAddButtonState() {
        AddBonusCardView viewState = getViewState();
        boolean enabled = false;
        // Example: number "1234" with an empty PIN gives false; once a PIN such as "0000" arrives,
        // it gives true.
        if ((this.cardNumber.length() > 0) && (this.pinCode.length() > 0)) {
            enabled = true;
        }
        viewState.setAddButtonEnabled(enabled);
    }
}
