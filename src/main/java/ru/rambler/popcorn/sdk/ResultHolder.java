/*
 * The enabled flag is fixed at construction, while the ColorConfig can be set, replaced or cleared
 * to null at any time. dispatch splits it into the kassa theme colors and the tickets SDK style
 * for the callback.
 */
package ru.rambler.popcorn.sdk;

import ru.rambler.kassa.error.ErrorReporter;
import ru.rambler.popcorn.sdk.data.config.ColorConfig;
import ru.rambler.popcorn.sdk.data.config.ThemeColors;
import ru.rambler.popcorn.sdk.data.config.ThemeStyle;

/**
 * Хранит конфигурацию цветов и передаёт её в колбэк, если передача включена
 */
public class ResultHolder {
    private ColorConfig result;
    private boolean enabled;

    public ResultHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public void setResult(ColorConfig result) {
        this.result = result;
    }

    public ColorConfig getResult() {
        return result;
    }

    public boolean hasResult() {
        return result != null;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void dispatch(ResultCallback callback) {
        try {
            if(enabled) {
                // With no result set, result is null and this throws NullPointerException. The
                // catch below sends it to ErrorReporter instead of letting it propagate, and an
                // exception from the callback is handled the same way.
                callback.onResult(result.getKassaConfig(), result.getTicketsSdkConfig());
            }
        }
        catch (Exception any) {
            ErrorReporter.report(any);
        }
    }

    public interface ResultCallback {
        void onResult(ThemeColors kassaConfig, ThemeStyle ticketsSdkConfig);
    }

}
