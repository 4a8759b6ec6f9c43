/*
 * Implements the tracker interface by writing each argument to preference storage under a fixed
 * key: trackScreen writes email, trackEvent writes phone and trackError writes name. Each call
 * overwrites the previous value.
 */
package ru.rambler.buyticket.data;

import ru.rambler.buyticket.domain.AnalyticsTracker;
import ru.rambler.buyticket.domain.PreferenceStorage;

public class ContactPrefsStore implements AnalyticsTracker {

    private PreferenceStorage storage;

    public ContactPrefsStore(PreferenceStorage storage) {
        this.storage = storage;
    }

    @Override
    public void trackScreen(String screenName) {
        storage.putString("email", screenName);
    }

    @Override
    public void trackEvent(String category) {
        storage.putString("phone", category);
    }

    @Override
    public void trackError(String name) {
        storage.putString("name", name);
    }

}
