/*
 * Base for checkout-flow fragments. On view creation it sets the host activity's title from
 * getTitle. It exposes the checkout state the host returns from getRouter and forwards messages to
 * the host. trackPlacesSelection reports the places-selection screen and an event with the event
 * type, title, basket weekday, seating scheme and express-checkout experiment flag.
 */
package ru.rambler.buyticket.presentation.screens.agerestriction;

import android.os.Bundle;
import android.view.View;

import org.joda.time.DateTime;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Event3;
import ru.rambler.buyticket.presentation.checkout.NavigationView2;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics2.SchemeEvent;
import ru.rambler.kassa.analytics2.Experiment;
import ru.rambler.kassa.base.NetworkAwarePresenter;
import ru.rambler.kassa.base.StatefulFragment;

/**
 * The hosting activity must implement NavigationView2; getHostActivity casts without
 * checking and throws ClassCastException otherwise.
 */
public abstract class BaseCheckoutFragment<P extends NetworkAwarePresenter> extends StatefulFragment<P> implements ScreenHost {
    /**
     * Ordered Monday first, matching the index dayOfWeek - 1 in getWeekdayName.
     */
    private static final String[] WEEKDAY_NAMES = new String[]{"Понедельник", "Вторник", "Среда", "Четверг", "Пятница", "Суббота", "Воскресенье"};

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getHostActivity().setTitle(getTitle());
    }

    @Override
    public CheckoutState getCheckoutState() {
        return getHostActivity().getRouter();
    }

    @Override
    public NavigationView2 getHostActivity() {
        return (NavigationView2) getActivity();
    }

    public void showMessage(String message) {
        getHostActivity().showMessage(message);
    }

    /**
     * Subclasses override this; the default null is passed as is to setTitle.
     */
    public String getTitle() {
        return null;
    }

    protected void trackPlacesSelection() {
        Analytics.trackScreen(getResources().getString(R.string.ga_places_selection));
        Event3 eventInfo = getCheckoutState().getEventInfo();
        // Dereferences the event info and the basket, so both must be non-null. The experiment
        // value is whether the checkout state reports a subscription.
        Analytics.trackEvent("Выбор мест на схеме зала", new SchemeEvent.Builder().setType(DisplayUtils.getEventCategoryName(eventInfo.getType())).setName(eventInfo.getTitle()).setDay(getWeekdayName(getCheckoutState().getBasket().getDate())).setSchemeType(DisplayUtils.getSeatingType(this).getName()).setName(eventInfo.getTitle()).setExperiment(new Experiment("kassa_express_checkout", Boolean.valueOf(getCheckoutState().isSubscribed()))).build());
    }

    // The timestamp is in seconds; Joda's day of week runs from 1 (Monday) to 7 (Sunday).
    private String getWeekdayName(long timestamp) {
        // Example: a Sunday gives day 7, index 6, the last name. The long multiplied by 1000 stays
        // a long, and the day is computed in Joda's default time zone.
        return WEEKDAY_NAMES[new DateTime(timestamp * 1000).getDayOfWeek() - 1];
    }
}
