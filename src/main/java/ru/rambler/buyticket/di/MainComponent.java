/*
 * Holds the SDK's internal dependencies. It exposes four shared services. PaymentComponentImpl
 * reads those services through its Factory adapters, so renaming or removing one of these getters
 * breaks that class. It also lists member-injection methods for activities, fragments, adapters,
 * presenters, a dialog, a receiver and a view, whose instances are created outside the graph. It
 * inherits every screen presenter getter from ScreenProvidersComponent, so an implementation must
 * supply those as well.
 */
package ru.rambler.buyticket.di;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.api.networkstate.NetworkStateReceiver;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.ticketloader.cache.TicketRepository;
import ru.rambler.buyticket.presentation.checkout.PaymentHolder;
import ru.rambler.buyticket.presentation.screens.addbonuscard.AddBonusCardActivity;
import ru.rambler.buyticket.presentation.screens.bonus.BonusCardActivity;
import ru.rambler.buyticket.presentation.screens.checkout.CheckoutFragment;
import ru.rambler.buyticket.presentation.screens.discount.presenter.DiscountPresenter;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.GoodsPresenter;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.AllGoodsPresenter;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.CategoryAdapter;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.ComboDescriptionFragment;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.ComboGroupAdapter;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.ComboOptionAdapter;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.ComboPresenter;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.ConcessionsAdapter;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.combo.ComboFinalFragment;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.combo.ComboSummaryAdapter;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.concession.dialog.ChooseConcessionDialogFragment;
import ru.rambler.buyticket.presentation.screens.goods.selection.GoodsListAdapter;
import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import ru.rambler.buyticket.presentation.screens.order.OrderFragment;
import ru.rambler.buyticket.presentation.screens.tickets.bonus_ticket.AddBonusTicketActivity;
import ru.rambler.buyticket.presentation.screens.tickets_concessions.TicketsConcessionsPresenter;
import ru.rambler.buyticket.presentation.widget.rating.RateStarsDialog;
import ru.rambler.buyticket.presentation.widget.seats_picker.PlaceMapView;

/**
 * Контейнер для внутренних зависимостей
 * Сервисы сдк: сеть и т.п.
 */
public interface MainComponent extends ScreenProvidersComponent {

    /**
     * PaymentComponentImpl reads this for its networkStateProvider and rejects a null result.
     */
    NetworkStateManager getNetworkState();

    /**
     * PaymentComponentImpl reads this as its PaymentHolder and rejects a null result.
     */
    PaymentHolder getPresentationSessionManager();

    /**
     * PaymentComponentImpl reads this as its OrderInteractor. The result feeds the payment
     * activity and two presenters.
     */
    OrderInteractor getCoreRepository();

    /*
     * Репозиторий билетов
     */
    TicketRepository getPaymentRepository();


    /**
     * The receiver's fields are filled only when this is called, so a receiver registered without
     * it keeps them unset.
     */
    void injectReceiver(NetworkStateReceiver target);


    /**
     * Each inject method fills the injectable members of an object the caller already built. The
     * call has to happen before that object uses its injected fields.
     */
    void injectAddBonusCardActivity(AddBonusCardActivity target);
    void injectBonusCardActivity(BonusCardActivity target);
    void injectCheckoutFragment(CheckoutFragment checkoutFragment);
    void injectDiscountPresenter(DiscountPresenter presenter);
    void injectChooseConcessionDialogFragment(ChooseConcessionDialogFragment fragment);
    void injectComboFinalFragment(ComboFinalFragment comboFinalFragment);
    void injectComboSummaryAdapter(ComboSummaryAdapter adapter);
    void injectCategoryAdapter(CategoryAdapter adapter);
    void injectComboDescriptionFragment(ComboDescriptionFragment comboDescriptionFragment);
    void injectComboOptionAdapter(ComboOptionAdapter adapter);
    void injectComboGroupAdapter(ComboGroupAdapter adapter);
    void injectComboPresenter(ComboPresenter presenter);
    void injectConcessionsAdapter(ConcessionsAdapter concessionsAdapter);
    void injectAllGoodsPresenter(AllGoodsPresenter goodsPresenter);
    void injectGoodsPresenter(GoodsPresenter goodsPresenter);
    /**
     * This overload differs from the one above only by the package of GoodsPresenter. Java picks
     * between them by the argument's declared type, so the variable's type decides which
     * presenter's members get filled.
     */
    void injectGoodsPresenter(ru.rambler.buyticket.presentation.screens.goods.selection.GoodsPresenter goodsPresenter);
    void injectGoodsListAdapter(GoodsListAdapter goodsListAdapter);
    void injectOrderActivity(OrderActivity orderActivity);
    void injectOrderFragment(OrderFragment orderFragment);

    /**
     * Like every method here, it does nothing for objects whose members are never requested
     * through it.
     */
    void injectAddBonusTicketActivity(AddBonusTicketActivity addBonusTicketActivity);

    /**
     * The same presenter type can also be obtained from getTicketsConcessionsViewModel in
     * ScreenProvidersComponent.
     */
    void injectTicketsConcessionsPresenter(TicketsConcessionsPresenter concessionsPresenter);

    // Dialogs
    void injectRateStarsDialog(RateStarsDialog starsDialog);

    // Views
    void injectPlaceMapView(PlaceMapView placeMapView);


}
