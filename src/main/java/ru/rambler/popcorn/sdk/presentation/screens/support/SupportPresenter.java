/*
 * Loads the support contact list when the presenter is created and hands each emitted list to the
 * view. It requests the list from the use case with the REMOTE_PRIORITY fetch policy. The loading
 * indicator is hidden on success and on error alike.
 */
package ru.rambler.popcorn.sdk.presentation.screens.support;

import rx.Subscriber;

import java.util.List;

import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.popcorn.sdk.data.contact.ContactItem;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;
import ru.rambler.popcorn.sdk.domain.cards.CardListUseCase;

public class SupportPresenter extends BasePresenter<SupportView> {

    private CardListUseCase interactor;

    public SupportPresenter(CardListUseCase interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onCreate() {
        subscribe2(interactor.request(CachingFetcher.FetchPolicy.REMOTE_PRIORITY).execute(),
                new Subscriber<List<ContactItem>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Errors are only logged. Hiding loading here keeps the view from staying
                        // in its loading state when no list arrives.
                        getView2().hideLoading();
                    }

                    @Override
                    public void onNext(List<ContactItem> items) {
                        showContacts(items);
                    }

                    public void showContacts(List<ContactItem> items) {
                        getView2().hideLoading();
                        getView2().showContacts(items);
                    }
                });
    }

}
