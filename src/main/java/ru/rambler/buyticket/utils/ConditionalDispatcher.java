/*
 * Reads the colour scheme from the settings once, at construction and only when enabled, then
 * passes that same cached scheme to the listener on every dispatch; when disabled the listener is
 * never called and the scheme stays null.
 */
package ru.rambler.buyticket.utils;

import ru.rambler.buyticket.data.vo.theme.ColorScheme;
import ru.rambler.buyticket.storage.SettingsProvider;
import ru.rambler.kassa.error.ErrorReporter;

public class ConditionalDispatcher {
    private ColorScheme data;
    private boolean enabled;

    public ConditionalDispatcher(SettingsProvider provider, boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            data = provider.getSettings();
        }
    }

    public void dispatch(Listener listener) {
        try {
            if (enabled) listener.onResult(data);
        } catch (Exception e) {
            // Listener failures, including a null listener while enabled, go to the error reporter
            // instead of being thrown to the caller.
            ErrorReporter.report(e);
        }
    }

    public interface Listener {
        void onResult(ColorScheme data);
    }
}
