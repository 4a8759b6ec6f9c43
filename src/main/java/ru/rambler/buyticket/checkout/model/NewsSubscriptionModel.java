/*
 * Builds the news subscription checkbox row and stores its state in the app preferences, from
 * which the row's checked state is read back.
 */
package ru.rambler.buyticket.checkout.model;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.CheckoutItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.FlagItem;
import ru.rambler.buyticket.utils.AppPreferences;

public class NewsSubscriptionModel {

    private AppPreferences preferences;
    private ResourceProvider resources;

    public NewsSubscriptionModel(AppPreferences preferences, ResourceProvider resources) {
        this.preferences = preferences;
        this.resources = resources;
    }

    /**
     * Level 1 matches the only option setOption handles, so toggling this row updates the news
     * preference.
     */
    public CheckoutItem createSubscribeItem() {
        return FlagItem.builder()
                .setLevel(1)
                .setLabel(resources.getString(R.string.checkout_news_subscribe))
                .setEnabled(isSubscribed())
                .build();
    }

    public void setOption(int item, boolean enabled) {
        // Any option other than 1 is ignored without effect.
        switch (item) {
            case 1:
                preferences.setSubscribedToNews(enabled);
                break;
        }
    }

    public boolean isSubscribed() {
        return preferences.isSubscribedToNews();
    }

}
