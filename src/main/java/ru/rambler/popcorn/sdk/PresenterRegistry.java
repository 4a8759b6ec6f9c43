/*
 * Static lookup tables keyed by Class, filled once when the class is initialised and read through
 * three getters. One maps a presenter class to a view-state provider, one maps a fragment class to
 * a list of binders, and one maps each strategy class to a shared instance of it. The getters
 * return the live HashMaps, so a change made by one caller is seen by every other caller.
 */
package ru.rambler.popcorn.sdk;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.rambler.buyticket.presentation.utils.SingleTagStrategy;
import ru.rambler.popcorn.sdk.presentation.screens.bonuscards.BonusCardsListFragment;
import ru.rambler.popcorn.sdk.presentation.screens.bonuscards.BonusCardsPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.bonuscards.BonusCardsPresenterBinder;
import ru.rambler.popcorn.sdk.presentation.screens.bonuscards.BonusCardsViewStateProvider;

public class PresenterRegistry {
    /**
     * Created at declaration while the other two maps are created in the static block; all three
     * are filled before any getter can run.
     */
    private static Map<Class<?>, Object> screenPresenters = new HashMap<>();
    private static Map<Class<?>, List<Object>> listProviders;
    private static Map<Class<?>, Object> strategies;

    static {
        screenPresenters.put(BonusCardsPresenter.class, new BonusCardsViewStateProvider());
        listProviders = new HashMap<>();
        // Arrays.asList gives a fixed-size list, so add or remove on this entry throws
        // UnsupportedOperationException.
        listProviders.put(BonusCardsListFragment.class, Arrays.asList(new Object[]{new BonusCardsPresenterBinder()}));
        strategies = new HashMap<>();
        strategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        strategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
        strategies.put(SkipStrategy.class, new SkipStrategy());
        strategies.put(SingleTagStrategy.class, new SingleTagStrategy());
    }

    public static Map<Class<?>, Object> getScreenPresenters() {
        return screenPresenters;
    }

    public static Map<Class<?>, List<Object>> getListProviders() {
        return listProviders;
    }

    public static Map<Class<?>, Object> getStrategies() {
        return strategies;
    }

}
