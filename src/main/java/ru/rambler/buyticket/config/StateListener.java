/*
 * Callback base: subclasses must implement onMessage, while onConfigured does nothing unless
 * overridden.
 */
package ru.rambler.buyticket.config;

import ru.rambler.buyticket.UserContacts;

public abstract class StateListener {
    public abstract void onMessage(String msg);

    public void onConfigured(UserContacts savePrefs) {}
}
