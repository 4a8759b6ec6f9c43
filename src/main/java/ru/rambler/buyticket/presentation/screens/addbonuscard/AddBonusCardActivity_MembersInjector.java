/*
 * Dagger member injector that fills the activity's three dependency fields from providers given at
 * construction. Each injectFields call draws a value from every provider, so any reuse of
 * instances depends on the providers.
 */
package ru.rambler.buyticket.presentation.screens.addbonuscard;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.buyticket.domain.ErrorMapper;
import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.checkout.model.BonusCardUseCase;

public final class AddBonusCardActivity_MembersInjector implements MembersInjector {
    private final Provider<BonusCardUseCase> bonusCardsInteractorProvider;
    private final Provider<ErrorMapper> errorsHandlerProvider;
    private final Provider<ResourceProvider> resourceManagerProvider;

    @Override
    public void injectMembers(Object instance) {
        // Unchecked cast: an instance of any other class throws ClassCastException.
        injectFields((AddBonusCardActivity) instance);
    }

    public AddBonusCardActivity_MembersInjector(Provider<BonusCardUseCase> bonusCardsInteractorProvider, Provider<ErrorMapper> errorsHandlerProvider, Provider<ResourceProvider> resourceManagerProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider is
        // stored and fails later, when get is called on it.
        assert bonusCardsInteractorProvider != null;
        this.bonusCardsInteractorProvider = bonusCardsInteractorProvider;
        assert errorsHandlerProvider != null;
        this.errorsHandlerProvider = errorsHandlerProvider;
        assert resourceManagerProvider != null;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static MembersInjector<AddBonusCardActivity> create(Provider<BonusCardUseCase> bonusCardsInteractorProvider, Provider<ErrorMapper> errorsHandlerProvider, Provider<ResourceProvider> resourceManagerProvider) {
        return new AddBonusCardActivity_MembersInjector(bonusCardsInteractorProvider, errorsHandlerProvider, resourceManagerProvider);
    }

    /**
     * A null activity is rejected with NullPointerException before any provider is touched.
     */
    public void injectFields(AddBonusCardActivity addBonusCardActivity) {
        if (addBonusCardActivity != null) {
            addBonusCardActivity.bonusCardsInteractor = this.bonusCardsInteractorProvider.get();
            addBonusCardActivity.errorsHandler = this.errorsHandlerProvider.get();
            addBonusCardActivity.resourceManager = this.resourceManagerProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
