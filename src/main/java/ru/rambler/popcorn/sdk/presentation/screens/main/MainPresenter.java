package ru.rambler.popcorn.sdk.presentation.screens.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ru.rambler.buyticket.data.vo.EventInfo;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.base.StringProvider;
import ru.rambler.kassa.sdk.config.AppConfig;
import ru.rambler.kassa.sdk.order.OrderNavigator;
import ru.rambler.kassa.sdk.storage.PreferencesStore;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.domain.data.PromoCode;
import ru.rambler.popcorn.sdk.domain.interactor.PromoCodeUseCase;
import ru.rambler.popcorn.sdk.domain.interactor.SelectedTabStore;
import ru.rambler.popcorn.sdk.helpers.Logger;

/**
 * Presenter of the main screen and of the cards: keeps the theme colours in the ResultHolder,
 * turns a finished checkout into the extras that open the bought ticket, and fetches the promo code
 * offered after it.
 */
public class MainPresenter extends BasePresenter<StringProvider> {
    /** The ticket to select in the tickets tab (the key the tickets screen reads). */
    public static final String KEY_EVENT_ID = "key_event_id";

    private final PreferencesStore preferencesStore;
    private final AppConfig appConfig;
    private final SelectedTabStore selectedTabStore;
    private final ResultHolder resultHolder;
    private final OrderNavigator orderNavigator;
    private final PromoCodeUseCase promoCodeUseCase;

    public MainPresenter(PreferencesStore preferencesStore, AppConfig appConfig, SelectedTabStore selectedTabStore,
                         ResultHolder resultHolder, OrderNavigator orderNavigator, PromoCodeUseCase promoCodeUseCase) {
        this.preferencesStore = preferencesStore;
        this.appConfig = appConfig;
        this.selectedTabStore = selectedTabStore;
        this.resultHolder = resultHolder;
        this.orderNavigator = orderNavigator;
        this.promoCodeUseCase = promoCodeUseCase;
    }

    @Override
    public void onCreate() {
        // The stored colours first, then the fresh ones once the store has saved them.
        resultHolder.setResult(selectedTabStore.getSelectedTab());
        // Only a true result re-reads the store; false keeps the colours already set.
        selectedTabStore.saveSelectedTab().subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean saved) {
                if (saved) {
                    resultHolder.setResult(selectedTabStore.getSelectedTab());
                }
            }
        });
    }

    /**
     * The checkout (request 777) returns the bought ticket under "ticket_key". A success without it
     * is an error; other results (the user left the checkout) are ignored.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data,
                                     rx.functions.Action1<EventInfo> onResult,
                                     rx.functions.Action1<Throwable> onError) {
        // Request 888 and cancelled checkouts end here without calling either callback.
        if (requestCode != 777 || resultCode != Activity.RESULT_OK) {
            return;
        }
        // data can be null on a result with no intent; that counts as an error too.
        if (data != null && data.hasExtra("ticket_key")) {
            // The extra must be a serialized EventInfo; any other type throws ClassCastException
            // here.
            onResult.call((EventInfo) data.getSerializableExtra("ticket_key"));
        } else {
            onError.call(new IllegalStateException("No ticket in the checkout result"));
        }
    }

    /**
     * The promo code the server offers after a finished checkout. The checkout's result names its
     * order by key only, not by the number the call takes, so none is sent; a failure shows nothing.
     */
    public void loadPromoCode(final rx.functions.Action1<PromoCode> onPromoCode) {
        // Every emitted code goes to onPromoCode. Completion needs no action.
        subscribeOnUi(promoCodeUseCase.getPromoCode(null), new rx.Subscriber<PromoCode>() {
            @Override
            public void onNext(PromoCode promoCode) {
                onPromoCode.call(promoCode);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable error) {
                // The failure is only logged, and the caller's callback is not called.
                Logger.logError(error);
            }
        });
    }

    /**
     * For example, code "A1" gives {key_event_id: "A1"}, which makes selectTab open the tickets
     * tab. A null code still sets the key.
     */
    public Bundle buildResultExtras(String code) {
        final Bundle extras = new Bundle();
        extras.putString(KEY_EVENT_ID, code);
        return extras;
    }
}
