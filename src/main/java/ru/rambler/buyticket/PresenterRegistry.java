/*
 * Fills three static maps once, when the class is first used, and hands them out through getters
 * that MoxyReflector copies into its own tables. View state providers are keyed by presenter
 * class, binder lists by the activity or fragment class that holds the presenters, and strategy
 * instances by their own class. Lookups match the exact class object, so a subclass of a
 * registered key finds nothing.
 */
package ru.rambler.buyticket;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.rambler.buyticket.presentation.screens.addbonuscard.AddBonusCardActivity;
import ru.rambler.buyticket.presentation.screens.addbonuscard.AddBonusCardPresenter;
import ru.rambler.buyticket.presentation.screens.addbonuscard.AddBonusCardPresenterBinder;
import ru.rambler.buyticket.presentation.screens.addbonuscard.AddBonusCardViewStateProvider;
import ru.rambler.buyticket.presentation.screens.checkout.CheckoutFragment;
import ru.rambler.buyticket.presentation.screens.checkout.CheckoutPresenter;
import ru.rambler.buyticket.presentation.screens.checkout.CheckoutPresenterBinder;
import ru.rambler.buyticket.presentation.screens.checkout.CheckoutViewStateProvider;
import ru.rambler.buyticket.presentation.screens.discount.DiscountFragment;
import ru.rambler.buyticket.presentation.screens.discount.DiscountPresenterBinder;
import ru.rambler.buyticket.presentation.screens.discount.presenter.DiscountPresenter;
import ru.rambler.buyticket.presentation.screens.discount.presenter.DiscountViewStateProvider;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.GoodsFragment;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.GoodsFragment_PresenterBinder;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.combo.ComboFinalFragment;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.combo.ComboGoodsPresenter;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.combo.ComboGoodsPresenterBinder;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.combo.ComboGoodsViewStateProvider;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.AllGoodsPresenter;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.AllGoodsPresenterBinder;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.AllGoodsPresenterBinder2;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.AllGoodsViewStateProvider;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.ComboPresenter;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.ComboViewStateProvider;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.SnackBarComboFragment;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.SnackBarMainFragment;
import ru.rambler.buyticket.presentation.screens.goods.categorygoods.GoodsCategoryFragment;
import ru.rambler.buyticket.presentation.screens.goods.categorygoods.GoodsCategoryPresenter;
import ru.rambler.buyticket.presentation.screens.goods.categorygoods.GoodsCategoryPresenterBinder;
import ru.rambler.buyticket.presentation.screens.goods.categorygoods.GoodsCategoryViewStateProvider;
import ru.rambler.buyticket.presentation.screens.goods.selectedgoods.SelectedGoodsBottomSheetDialogFragment;
import ru.rambler.buyticket.presentation.screens.goods.selectedgoods.SelectedGoodsPresenter;
import ru.rambler.buyticket.presentation.screens.goods.selectedgoods.SelectedGoodsPresenterBinder;
import ru.rambler.buyticket.presentation.screens.goods.selectedgoods.SelectedGoodsViewStateProvider;
import ru.rambler.buyticket.presentation.screens.goods.selection.GoodsPresenterBinder;
import ru.rambler.buyticket.presentation.screens.goods.selection.ShoppingCartFragment;
import ru.rambler.buyticket.presentation.screens.tickets.bonus_ticket.AddBonusTicketActivity;
import ru.rambler.buyticket.presentation.screens.tickets.bonus_ticket.AddBonusTicketPresenterBinder;
import ru.rambler.buyticket.presentation.screens.tickets.bonus_ticket.BonusTicketPresenter;
import ru.rambler.buyticket.presentation.screens.tickets.bonus_ticket.BonusTicketViewStateProvider;
import ru.rambler.buyticket.presentation.utils.SingleTagStrategy;

/**
 * Moxy's reflector for this package: view state providers by presenter, presenter binders by
 * container, and one shared instance per strategy class.
 */
public class PresenterRegistry {
    /**
     * Maps a presenter class to the provider that builds its view state; each provider is created
     * once here and shared by every lookup.
     */
    private static Map<Class<?>, Object> screenPresenters = new HashMap<>();
    /**
     * Maps a container class to its presenter binders; every list registered below holds exactly
     * one binder.
     */
    private static Map<Class<?>, List<Object>> listProviders = new HashMap<>();
    /**
     * Maps a strategy class to one shared instance of that same class, so a lookup by X.class
     * yields an X.
     */
    private static Map<Class<?>, Object> strategies = new HashMap<>();

    static {
        // A view state exists only for the presenters listed here; MoxyReflector.getViewState
        // returns null for any other presenter.
        screenPresenters.put(CheckoutPresenter.class, new CheckoutViewStateProvider());
        screenPresenters.put(AddBonusCardPresenter.class, new AddBonusCardViewStateProvider());
        screenPresenters.put(DiscountPresenter.class, new DiscountViewStateProvider());
        // Two presenters share the simple name GoodsPresenter, one in allgoods and one in
        // selection, and only one could be imported, so both pairs use fully qualified names; each
        // key is paired with the provider from its own package.
        screenPresenters.put(ru.rambler.buyticket.presentation.screens.goods.allgoods.GoodsPresenter.class,
                new ru.rambler.buyticket.presentation.screens.goods.allgoods.GoodsViewStateProvider());
        screenPresenters.put(AllGoodsPresenter.class, new AllGoodsViewStateProvider());
        screenPresenters.put(ComboPresenter.class, new ComboViewStateProvider());
        screenPresenters.put(ComboGoodsPresenter.class, new ComboGoodsViewStateProvider());
        screenPresenters.put(GoodsCategoryPresenter.class, new GoodsCategoryViewStateProvider());
        screenPresenters.put(SelectedGoodsPresenter.class, new SelectedGoodsViewStateProvider());
        screenPresenters.put(ru.rambler.buyticket.presentation.screens.goods.selection.GoodsPresenter.class,
                new ru.rambler.buyticket.presentation.screens.goods.selection.GoodsViewStateProvider());
        screenPresenters.put(BonusTicketPresenter.class, new BonusTicketViewStateProvider());

        // The explicit Object[] makes Arrays.asList return a List<Object>, which is the map's
        // value type. The list is fixed-size, so adding or removing a binder throws
        // UnsupportedOperationException, while replacing an element works.
        listProviders.put(CheckoutFragment.class, Arrays.asList(new Object[]{new CheckoutPresenterBinder()}));
        listProviders.put(AddBonusCardActivity.class, Arrays.asList(new Object[]{new AddBonusCardPresenterBinder()}));
        listProviders.put(DiscountFragment.class, Arrays.asList(new Object[]{new DiscountPresenterBinder()}));
        listProviders.put(GoodsFragment.class, Arrays.asList(new Object[]{new GoodsFragment_PresenterBinder()}));
        // Note the pairing: SnackBarMainFragment takes AllGoodsPresenterBinder2 and
        // SnackBarComboFragment takes AllGoodsPresenterBinder.
        listProviders.put(SnackBarMainFragment.class, Arrays.asList(new Object[]{new AllGoodsPresenterBinder2()}));
        listProviders.put(SnackBarComboFragment.class, Arrays.asList(new Object[]{new AllGoodsPresenterBinder()}));
        listProviders.put(ComboFinalFragment.class, Arrays.asList(new Object[]{new ComboGoodsPresenterBinder()}));
        listProviders.put(GoodsCategoryFragment.class, Arrays.asList(new Object[]{new GoodsCategoryPresenterBinder()}));
        listProviders.put(SelectedGoodsBottomSheetDialogFragment.class, Arrays.asList(new Object[]{new SelectedGoodsPresenterBinder()}));
        // ShoppingCartFragment is bound through the GoodsPresenterBinder imported from the
        // selection package.
        listProviders.put(ShoppingCartFragment.class, Arrays.asList(new Object[]{new GoodsPresenterBinder()}));
        listProviders.put(AddBonusTicketActivity.class, Arrays.asList(new Object[]{new AddBonusTicketPresenterBinder()}));

        // These are the five Moxy strategies plus SingleTagStrategy from this app's utils; any
        // strategy class left out of this map gets null from MoxyReflector.getStrategy.
        strategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        strategies.put(AddToEndStrategy.class, new AddToEndStrategy());
        strategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
        strategies.put(SingleStateStrategy.class, new SingleStateStrategy());
        strategies.put(SkipStrategy.class, new SkipStrategy());
        strategies.put(SingleTagStrategy.class, new SingleTagStrategy());
    }

    /**
     * Returns the live map, not a copy; anything put into it after MoxyReflector has loaded never
     * reaches MoxyReflector, which copied the entries once.
     */
    public static Map<Class<?>, Object> getScreenPresenters() {
        return screenPresenters;
    }

    /**
     * Hands out the same live map; the lists inside it are fixed-size.
     */
    public static Map<Class<?>, List<Object>> getListProviders() {
        return listProviders;
    }

    /**
     * Hands out the same live map; every lookup of a class gets the same instance.
     */
    public static Map<Class<?>, Object> getStrategies() {
        return strategies;
    }
}
