/*
 * Maps the event type to a title provider: sport events get ArenaTitle, performances get
 * ScreenTitle, and movies or any other type get MovieTitle.
 */
package ru.rambler.buyticket.presentation.utils.title;

import ru.rambler.buyticket.presentation.checkout.CheckoutState;

public class TitleFactory {
    public static TitleProvider create(CheckoutState presenter) {
        TitleProvider titleProvider;
        // A null type throws NullPointerException from the enum switch.
        switch (presenter.getEventInfo().getType()) {
            case MOVIE:
                titleProvider = new MovieTitle();
                break;
            case SPORT_EVENT:
                titleProvider = new ArenaTitle();
                break;
            case PERFORMANCE:
                titleProvider = new ScreenTitle();
                break;
            default:
                titleProvider = new MovieTitle();
                break;
        }
        return titleProvider;
    }
}
