/*
 * Getter-only contract that hands out one presenter per screen. MainComponent extends it, so every
 * MainComponent implementation has to provide each presenter listed. Several getter names do not
 * match the presenter types they return, so a maintainer should go by the return type.
 */
package ru.rambler.buyticket.di;

import ru.rambler.buyticket.presentation.screens.bonus.BonusCardPresenter;
import ru.rambler.buyticket.presentation.screens.concessions.categories.ConcessionCategoryPresenter;
import ru.rambler.buyticket.presentation.screens.concessions.items.ConcessionItemPresenter;
import ru.rambler.buyticket.presentation.screens.concessions.more_items.MoreConcessionsPresenter;
import ru.rambler.buyticket.presentation.screens.freeseating.FreeSeatingPresenter;
import ru.rambler.buyticket.presentation.screens.glasses.GlassesPresenter;
import ru.rambler.buyticket.presentation.screens.identification.FanIdentifyPresenter;
import ru.rambler.buyticket.presentation.screens.level.LevelsListPresenter;
import ru.rambler.buyticket.presentation.screens.levelmap.preview.PreviewPresenter;
import ru.rambler.buyticket.presentation.screens.levelmap.seatmap.SeatMapPresenter;
import ru.rambler.buyticket.presentation.screens.order.ExpressCheckout.ExpressCheckoutPresenter;
import ru.rambler.buyticket.presentation.screens.order.OrderPresenter;
import ru.rambler.buyticket.presentation.screens.pickers.PlacePickerPresenter;
import ru.rambler.buyticket.presentation.screens.pickers.RowPickerPresenter;
import ru.rambler.buyticket.presentation.screens.promocode.presenters.CodeSubmitPresenter;
import ru.rambler.buyticket.presentation.screens.promocode.presenters.PromoCodePresenter;
import ru.rambler.buyticket.presentation.screens.promocode.presenters.SmsCodePresenter;
import ru.rambler.buyticket.presentation.screens.stadium.StadiumPresenter;
import ru.rambler.buyticket.presentation.screens.ticketholders.TicketHoldersPresenter;
import ru.rambler.buyticket.presentation.screens.tickets.TicketsPresenter;
import ru.rambler.buyticket.presentation.screens.tickets.full.TicketFullPresenter;
import ru.rambler.buyticket.presentation.screens.tickets_concessions.TicketsConcessionsPresenter;
import ru.rambler.buyticket.presentation.screens.webview.WebViewPresenter;
import ru.rambler.kassa.debug.DebugPresenter;

/**
 * Поставщики viewmodel для экранов
 */
public interface ScreenProvidersComponent {

    /**
     * Вью модель для карты уровня
     */
    SeatMapPresenter getLevelMapViewModel();

    /**
     * Вью модель для карты уровня
     */
    PreviewPresenter getLevelMapPresenter();


    /**
     * Вью модель окуляров
     */
    GlassesPresenter getGlassesViewModel();

    /**
     * Вью модель стадиона
     */
    StadiumPresenter getStadiumViewModel();

    /**
     * Вью модель промокода
     */
    SmsCodePresenter getPromocodeViewModel();

    /**
     * Returns the promo code edit presenter, unlike getPromocodeViewModel above, which returns the
     * SMS code presenter.
     */
    PromoCodePresenter getPromocodeEditViewModel();

    CodeSubmitPresenter getPromocodeListViewModel();

    FreeSeatingPresenter getFreeSeatingViewModel();

    /**
     * The name says discount, but the return type is the ticket holders presenter.
     */
    TicketHoldersPresenter getDiscountViewModel();

    OrderPresenter getOrderViewModel();

    ExpressCheckoutPresenter getExpressCheckout();

    /**
     * Qualified because the order-screen OrderPresenter is already imported. This one is from the
     * main-screen package.
     */
    ru.rambler.buyticket.presentation.screens.main.OrderPresenter getMainViewModel();

    LevelsListPresenter getLevelViewModel();

    /**
     * Returns the row picker. The next getter, whose name differs by one letter, returns the place
     * picker.
     */
    RowPickerPresenter getPickersViewModel();

    PlacePickerPresenter getPickerViewModel();

    FanIdentifyPresenter getIdentificationViewModel();

    TicketsPresenter getTicketsViewModel();

    TicketFullPresenter getFullTicketsViewModel();

    /**
     * Not related to PaymentComponent.getBonusViewModel, which returns a different presenter type.
     */
    BonusCardPresenter getBonusViewModel();

    WebViewPresenter getWebViewModel();

    /**
     * The only getter without the get prefix. Its presenter comes from a package outside
     * buyticket.
     */
    DebugPresenter debugPresenter();

    /**
     * MainComponent also has an inject method for this same presenter type.
     */
    TicketsConcessionsPresenter getTicketsConcessionsViewModel();

    ConcessionCategoryPresenter getConcessionCategoriesViewModel();

    ConcessionItemPresenter getConcessionItemsViewModel();

    MoreConcessionsPresenter getMoreConcessionItemsViewModel();

}
