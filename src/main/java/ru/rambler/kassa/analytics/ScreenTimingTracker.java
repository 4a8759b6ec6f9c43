/*
 * Measures how long the user stays on the receipt screen before moving to payment. The opening
 * call logs an event and stores the current time in a shared static field. The payment call logs
 * the elapsed seconds against that stored time, so it must come after the opening call.
 */
package ru.rambler.kassa.analytics;

import ru.rambler.kassa.analytics2.TimedEvent;

public class ScreenTimingTracker {
    private static long openedAt;

    public static void trackReceiptScreenOpened(boolean isNewReceiptScreen) {
        Analytics.trackEvent(isNewReceiptScreen ? "Открытие экрана нового чекаута" : "Открытие экрана старого чекаута");
        openedAt = System.currentTimeMillis();
    }

    // Reports the seconds spent on the receipt screen, rounded to one decimal place.
    public static void trackPaymentScreenOpened(boolean isNewPaymentScreen, String method) {
        String action;
        if (isNewPaymentScreen) {
            action = "Переход на экран оплаты с нового чекаута";
        } else {
            action = "Переход на экран оплаты со старого чекаута";
        }
        float secondsSinceOpen = (float) (System.currentTimeMillis() - openedAt) / 1000f;
        Analytics.trackEvent(action, new TimedEvent(roundToDecimals(secondsSinceOpen, 1), method));
    }

    private static double roundToDecimals(double value, int precision) {
        // With precision 1 the scale is 10, so 12.345 becomes round(123.45) = 123 and then 12.3.
        int scale = (int) Math.pow(10, precision);
        return (double) Math.round(value * scale) / scale;
    }
}
