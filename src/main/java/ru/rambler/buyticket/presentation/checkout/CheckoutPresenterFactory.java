/*
 * Picks the checkout screen resolver for a state by its event type, after reading the enabled flag
 * from the current config on every call. EVENT and CONCERT get a StadiumResolver, PERFORMANCE and
 * MOVIE get a LevelsResolver, and SPORT_EVENT gets a FanResolver; any other type returns null.
 */
package ru.rambler.buyticket.presentation.checkout;

import ru.rambler.buyticket.config.BuyTicketConfig;
import ru.rambler.buyticket.di2.ComponentHolder;

public class CheckoutPresenterFactory {

    private static boolean enabled;

    public static ScreenResolver createPresenter(CheckoutState state) {
        loadConfig();
        ScreenResolver presenter = null;

        switch (state.getEventInfo().getType()) {
            case EVENT:
            case CONCERT:
                presenter = new StadiumResolver(enabled);
                break;
            case PERFORMANCE:
            case MOVIE:
                presenter = new LevelsResolver(enabled);
                break;
            case SPORT_EVENT:
                presenter = new FanResolver();
                break;
        }

        return presenter;
    }

    private static void loadConfig() {
        // Without a data component, a config built from a default builder is used, so the flag
        // still gets a value.
        BuyTicketConfig config = ComponentHolder.getDataComponent() != null ?
                ComponentHolder.getDataComponent().getConfig() :
                new BuyTicketConfig.Builder().build();
        // The flag is a static field rewritten on each call, so a resolver always receives the
        // value read just before it was built.
        enabled = config.isEnabled();
    }
}
